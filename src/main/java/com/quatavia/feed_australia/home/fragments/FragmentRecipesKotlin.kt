/*
 * Shows a two-column grid of recipes that the user narrows by meal time and food group. Loading
 * runs as a chain: the group list arrives first, then the meal times, then the recipes for the
 * first meal time, and each step starts the next only on success. A meal time choice fetches a new
 * recipe list from activityViewModel. A food group choice only filters the stored full list
 * (recipeDataAll) into the list the adapter shows (recipeData), in place. One toggle field, value,
 * drives both dropdowns, and detachActions cancels every pending subscription.
 */
package com.quatavia.feed_australia.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.databinding.FragmentFaRecipesBinding
import com.quatavia.feed_australia.activity.RecipesDescription
import com.quatavia.feed_australia.adapters.FoodTimeAdapter
import com.quatavia.feed_australia.adapters.RecipesAdapter
import com.quatavia.feed_australia.pojo.Meal.MealTime
import com.quatavia.feed_australia.pojo.mealpkg.MealGroup
import com.quatavia.feed_australia.pojo.recipe.Meal
import com.quatavia.feed_australia.pojo.recipe.RecipeDatum
import com.quatavia.helpers.CommonHelper
import io.reactivex.rxjava3.disposables.Disposable

class FragmentRecipesKotlin : BaseFaHolderFragment<FragmentFaRecipesBinding>() {
    /**
     * Group loading, and later meal time loading, both store their subscription here, so
     * detachActions cancels whichever one is current.
     */
    private var fetchGroupDisposable: Disposable? = null
    private var fetchTimeListDisposable: Disposable? = null
    private var recipesListDisposable: Disposable? = null
    private var customRecipesListDisposable: Disposable? = null
    /**
     * Stays null until groups load successfully; onPopBackStack uses that to decide whether to
     * start loading again.
     */
    private var foodGroupAdapter: FoodGroupAdapter? = null
    private var recipesAdapter: RecipesAdapter? = null
    private var foodAdapter: FoodTimeAdapter? = null

    // Open/closed toggle state shared by the food group and meal time dropdowns; a choice closes
    // its dropdown, so the next tap opens one again
    var value = 0

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaRecipesBinding =
        FragmentFaRecipesBinding::inflate

    override fun buildRecreateBundle(): Bundle? = null

    /**
     * Listeners and layout managers are set before loadData, so each adapter attached later
     * already has a layout manager.
     */
    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        onAfterCreateView()
        loadData()
    }

    private fun onAfterCreateView() {
        val binding = binding ?: return
        val context = context ?: return
        binding.AllFood.setOnClickListener(allFoodListener)
        binding.SelectedFood.setOnClickListener(selectedFoodListener)
        binding.recipeimageview.layoutManager = GridLayoutManager(context, 2)
        binding.mealtimeView.layoutManager = LinearLayoutManager(context)
        binding.foodgroupView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Reloads only when the group step never succeeded; otherwise the adapters and filtered list
     * already in place are kept.
     */
    override fun onPopBackStack() {
        super.onPopBackStack()
        if (foodGroupAdapter == null) {
            loadData()
        }
    }

    /**
     * Cancels all four subscriptions before the base teardown, so no result handler runs after the
     * views are gone.
     */
    override fun detachActions() {
        CommonHelper.unsubscribeDisposable(fetchGroupDisposable)
        CommonHelper.unsubscribeDisposable(fetchTimeListDisposable)
        CommonHelper.unsubscribeDisposable(recipesListDisposable)
        CommonHelper.unsubscribeDisposable(customRecipesListDisposable)
        super.detachActions()
    }

    fun loadData() {
        fetchGroup()
    }

    override fun getToolbarTitle(): String = getString(R.string.fa_tab_title_menu_ideas)

    private fun fetchGroup() {
        val binding = binding ?: return
        // No request starts while the fragment is closing, and the loading spinner stays hidden.
        if (isClosing) {
            return
        }
        binding.loading.visibility = View.VISIBLE
        fetchGroupDisposable = activityViewModel.mealGroup()
            .subscribe({ groups ->
                onFetchGroupSuccess(groups)
            }) { throwable ->
                onLoadError("Failed to load groups " + (throwable?.message ?: ""))
                throwable.printStackTrace()
            }
    }

    /**
     * Every failing step ends here: a toast plus a hidden spinner, and the chain stops.
     */
    private fun onLoadError(message: String) {
        showToast(message)
        binding?.loading?.visibility = View.GONE
    }

    /**
     * For example, groups [Dairy, Grains] become [All food groups, Dairy, Grains], with the
     * synthetic entry (id 0) at index 0.
     */
    private fun onFetchGroupSuccess(groups: List<MealGroup>) {
        val binding = binding ?: return
        val result = ArrayList<MealGroup>()
        if (groups.isEmpty()) {
            onLoadError("Groups list is empty")
            return
        }
        binding.All.setText(R.string.fa_recipes_all_food)
        val group = MealGroup()
        group.setId(0)
        group.setName("All food groups")
        result.add(0, group)
        result.addAll(groups)
        foodGroupAdapter = FoodGroupAdapter(
            result,
            foodGroupListener
        )
        // Meal times load only after the group adapter is in place.
        binding.foodgroupView.adapter = foodGroupAdapter
        //Load meal-times
        fetchMealTimes()
    }

    /**
     * The recipe adapter holds this exact list object, so clear/addAll followed by
     * notifyDataSetChanged changes what it shows. recipeDataAll keeps the unfiltered meals for the
     * current meal time.
     */
    var recipeData: MutableList<Meal> = ArrayList()
    var recipeDataAll: MutableList<Meal> = ArrayList()
    fun onFoodSelected(selectedFood: MealGroup) {
        val binding = binding ?: return
        binding.All.text = selectedFood.name
        binding.foodgroupView.visibility = View.GONE
        value = 0
        // "All food groups" is matched by name, the label set in onFoodSelected, not by id 0. It
        // restores the full list.
        if (selectedFood.name == "All food groups") {
            recipeData.clear()
            recipeData.addAll(recipeDataAll)
            recipesAdapter?.notifyDataSetChanged()
        } else {
            val recipe = ArrayList<Meal>()
            // A meal is added once for each of its groups that matches the chosen code and is
            // active. A meal listing the same active code twice therefore appears twice.
            for (data in recipeDataAll) {
                for (result in data.groups) {
                    if (selectedFood.code == result.code && result.isActive) {
                        recipe.add(data)
                    }
                }
            }
            recipeData.clear()
            recipeData.addAll(recipe)
            recipesAdapter?.notifyDataSetChanged()
        }
    }

    private val foodGroupListener: FoodGroupAdapter.Listener =
        object : FoodGroupAdapter.Listener {
            override fun onFoodSelected(selectedFood: MealGroup) {
                this@FragmentRecipesKotlin.onFoodSelected(selectedFood)
            }
        }
    private val recipesListener: RecipesAdapter.Listener =
        object : RecipesAdapter.Listener {
            override fun mealSelected(selectedMeal: Meal) {
                val context = activity ?: return
                val intent = Intent(
                    context,
                    RecipesDescription::class.java
                )
                intent.putExtra("meal", selectedMeal)
                // Launched from the host activity, so the result for request 875 goes to the
                // activity's onActivityResult, not to this fragment's.
                context.startActivityForResult(intent, 875)
            }
        }

    private val foodTimeListener = object : FoodTimeAdapter.Listener {
        override fun daySelected(selectedDay: MealTime) {
            val binding = binding ?: return
            // The custom_meals code loads the custom recipe list; any other meal time loads by its
            // id. Both lists end in onRecipesListResult.
            if (selectedDay.code == "custom_meals") {
                binding.loading.visibility = View.VISIBLE
                fetchCustomRecipesList()
            } else {
                binding.loading.visibility = View.VISIBLE
                fetchRecipesList(selectedDay.id)
            }
            binding.meals.text = selectedDay.name
            binding.mealtimeView.visibility = View.GONE
            // The dropdown is closed here, so the toggle goes back to its closed state.
            value = 0
        }
    }

    private val allFoodListener: View.OnClickListener = View.OnClickListener {
        val binding = binding ?: return@OnClickListener
        if (value == 0) {
            // Detaching and reattaching the same adapter makes the list rebind all of its rows
            // when it opens.
            binding.foodgroupView.adapter = null
            binding.foodgroupView.adapter = foodGroupAdapter
            binding.foodgroupView.visibility = View.VISIBLE
            value = 1
        } else if (value == 1) {
            binding.foodgroupView.visibility = View.GONE
            value = 0
        }
    }

    private val selectedFoodListener: View.OnClickListener = View.OnClickListener {
        val binding = binding ?: return@OnClickListener
        if (value == 0) {
            binding.mealtimeView.visibility = View.VISIBLE
            value = 1
        } else if (value == 1) {
            binding.mealtimeView.visibility = View.GONE
            value = 0
        }
    }

    private fun fetchMealTimes() {
        // Drops the group subscription, which has already delivered, and reuses the field for the
        // meal time request.
        CommonHelper.unsubscribeDisposable(fetchGroupDisposable)
        fetchGroupDisposable = activityViewModel.mealTimes()
            .subscribe({ mealTimes ->
                onMealTimesResult(mealTimes)
            }) { throwable ->
                onLoadError(
                    getString(
                        R.string.fa_recipes_lead_times_fail,
                        throwable?.message ?: ""
                    )
                )
            }
    }

    private fun onMealTimesResult(mealTimes: List<MealTime>) {
        val binding = binding ?: return
        if (mealTimes.isEmpty()) {
            onLoadError(getString(R.string.fa_recipes_lead_times_empty))
            return
        }
        // The first meal time becomes the default label and its recipes load straight away.
        binding.meals.text = mealTimes[0].name
        foodAdapter = FoodTimeAdapter(mealTimes, foodTimeListener)
        binding.mealtimeView.adapter = foodAdapter
        fetchRecipesList(mealTimes[0].id)
    }

    private fun fetchRecipesList(mealTimeId: Int) {
        // Cancels both kinds of list request, so a late response to an earlier meal time choice
        // cannot overwrite the new one.
        CommonHelper.unsubscribeDisposable(recipesListDisposable)
        CommonHelper.unsubscribeDisposable(customRecipesListDisposable)
        recipesListDisposable = activityViewModel.recipesList(mealTimeId)
            .subscribe({ result ->
                onRecipesListResult(result)
            }) { throwable ->
                onLoadError(
                    getString(
                        R.string.fa_recipes_lead_times_fail,
                        throwable?.message ?: ""
                    )
                )
            }
    }

    private fun onRecipesListResult(recipesList: List<RecipeDatum>) {
        val binding = binding ?: return
        if (recipesList.isEmpty()) {
            onLoadError(getString(R.string.fa_recipes_list_empty))
            return
        }
        // Only the first RecipeDatum's meals are shown. A null meals list counts as a load
        // failure.
        val list = recipesList.getOrNull(0)?.meals
        if (list == null) {
            onLoadError(getString(R.string.fa_recipes_lead_times_fail, ""))
            return
        }
        // The response list itself becomes recipeData. recipeDataAll is a separate copy, so
        // filtering recipeData in place never loses meals.
        recipeData = list
        recipeDataAll = ArrayList()
        recipeDataAll.addAll(recipeData)
        recipesAdapter = RecipesAdapter(recipeData, recipesListener)
        // Passing true sends the old adapter's rows to the shared pool; the new adapter binds them
        // again, and each row reads the list of the adapter that binds it.
        binding.recipeimageview.swapAdapter(recipesAdapter, true)
        // Any food group filter shown before is not applied again: the grid shows the full list
        // for the new meal time.
        recipesAdapter?.notifyDataSetChanged()
        binding.loading.visibility = View.GONE
    }

    /**
     * Any running custom request is replaced, while a running regular request is left alone. Both
     * kinds of result reach the same handler.
     */
    fun fetchCustomRecipesList() {
        CommonHelper.unsubscribeDisposable(customRecipesListDisposable)
        customRecipesListDisposable = activityViewModel.customRecipesList()
            .subscribe({ result ->
                onRecipesListResult(result)
            }) { throwable ->
                onLoadError(
                    getString(
                        R.string.fa_recipes_lead_times_fail,
                        throwable?.message ?: ""
                    )
                )
            }
    }
}
