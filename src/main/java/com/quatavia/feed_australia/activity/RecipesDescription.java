/*
 * Fills a zooming recipe screen from the "meal" intent extra, closing the screen when it is
 * absent. Two separate layouts are inflated without a parent: a header with the title and picture,
 * and the content with ingredients, method, note and nutrition. Both are filled first, then their
 * roots are handed to the layout's scrollView, one as the zoom view and one as the scroll content.
 */
package com.quatavia.feed_australia.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatavia.R;
import com.quatavia.databinding.RecipeContentBinding;
import com.quatavia.databinding.RecipeZoomViewBinding;
import com.quatavia.databinding.RecipesDescriptionBinding;
import com.quatavia.feed_australia.adapters.NutritionAdapter;
import com.quatavia.feed_australia.pojo.recipe.Meal;

/**
 * A recipe of the menu ideas: its picture (pulled down, it zooms), name, ingredients, method,
 * note and nutrition. Opened with the recipe as the extra "meal".
 */
public class RecipesDescription extends BaseFaActivity {

    public static final String EXTRA_MEAL = "meal";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecipesDescriptionBinding binding = RecipesDescriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.Back.setOnClickListener(v -> finish());

        // A missing extra gives null; an extra of another type makes this cast throw
        // ClassCastException.
        Meal meal = (Meal) getIntent().getSerializableExtra(EXTRA_MEAL);
        if (meal == null) {
            finish();
            return;
        }

        // Inflated without a parent so its root is still detached when scrollView takes it.
        RecipeZoomViewBinding zoom = RecipeZoomViewBinding.inflate(getLayoutInflater());
        zoom.Title.setText(meal.getName());
        // Glide ties the load to this activity; the placeholder shows while loading or after a
        // failure.
        Glide.with(this)
                .load(meal.getImageUrl())
                .apply(RequestOptions.placeholderOf(R.drawable.mealplaceholder))
                .into(zoom.ivZoom);

        RecipeContentBinding content = RecipeContentBinding.inflate(getLayoutInflater());
        content.IngredientsDetails.setText(meal.getIngredients());
        content.Method.setText(meal.getMethod());
        showNote(content, meal.getNote());
        content.recyclerView4.setLayoutManager(new LinearLayoutManager(this));
        content.recyclerView4.setAdapter(new NutritionAdapter(meal.getNutrition()));

        // Both views are fully filled before this hand-over, so scrollView receives finished
        // content.
        binding.scrollView.setZoomView(zoom.getRoot());
        binding.scrollView.setScrollContentView(content.getRoot());
    }

    /**
     * Same rule as the meal screen: null or whitespace-only notes, such as "  ", are hidden rather
     * than shown blank.
     */
    private void showNote(RecipeContentBinding content, String note) {
        content.noteDetails.setText(note);
        content.noteDetails.setVisibility(note == null || note.trim().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
