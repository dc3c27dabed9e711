/*
 * Fills a meal screen from the intent. onCreate inflates the layout, wires Back, then reads the
 * Meal extra and closes the screen when it is absent. Otherwise it sets the texts, loads the
 * picture with Glide, hands the meal's groups and five value views to FaUtils.showServings, and
 * lists nutrition through NutritionAdapter.
 */
package com.quatavia.feed_australia.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatavia.R;
import com.quatavia.databinding.ActivityFaMenuDescriptionBinding;
import com.quatavia.feed_australia.adapters.NutritionAdapter;
import com.quatavia.feed_australia.pojo.recipe.Meal;
import com.quatavia.feed_australia.utils.FaUtils;

/**
 * A meal of the day's menu: the meal time, its picture and name, the serves of each food group,
 * ingredients, method, note and nutrition. Opened with the meal as the extra "meal" and its meal
 * time as "meal_time".
 */
public class MenuDescription extends BaseFaActivity {

    public static final String EXTRA_MEAL = "meal";
    public static final String EXTRA_MEAL_TIME = "meal_time";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFaMenuDescriptionBinding binding = ActivityFaMenuDescriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Wired before the meal check, so Back works whatever the extra holds.
        binding.Back.setOnClickListener(v -> finish());

        // A missing extra gives null; an extra of another type makes this cast throw
        // ClassCastException.
        Meal meal = (Meal) getIntent().getSerializableExtra(EXTRA_MEAL);
        if (meal == null) {
            finish();
            return;
        }

        // A missing meal_time extra gives null, which leaves the title empty.
        binding.MenuName.setText(getIntent().getStringExtra(EXTRA_MEAL_TIME));
        binding.menuItemName.setText(meal.getName());
        // Glide ties the load to this activity, and the placeholder shows until the picture
        // arrives or when it fails.
        Glide.with(this)
                .load(meal.getImageUrl())
                .apply(RequestOptions.placeholderOf(R.drawable.mealplaceholder))
                .into(binding.roundedImageView);
        FaUtils.showServings(meal.getGroups(), binding.BreadValue, binding.DairyValue,
                binding.FruitValue, binding.MeatValue, binding.VegetablesValue);
        binding.ingradientTV.setText(meal.getIngredients());
        binding.Method.setText(meal.getMethod());
        String note = meal.getNote();
        binding.noteDetails.setText(note);
        // The note is hidden when null or only whitespace, so "  " hides it while " x " shows it.
        binding.noteDetails.setVisibility(note == null || note.trim().isEmpty() ? View.GONE : View.VISIBLE);
        // LinearLayoutManager defaults to a vertical list.
        binding.recyclerView4.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView4.setAdapter(new NutritionAdapter(meal.getNutrition()));
    }
}
