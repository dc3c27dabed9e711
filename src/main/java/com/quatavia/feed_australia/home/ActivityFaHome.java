/*
 * Base screen for a fragment-hosting home area that wires a navigation drawer and only shows its
 * content when a stored login grants access. onCreate shows a loading indicator and reads the
 * saved login off the main thread. The result comes back on the main thread and either calls
 * onLoadComplete, which sets up the bottom navigation and hides the loader, or passes an error to
 * the subclass hooks. Every subscription goes into one CompositeDisposable, which onDestroy
 * releases.
 */
package com.quatavia.feed_australia.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.base.BaseFragmentHolderActivity;
import com.quatavia.databinding.ActivityFaHomeBinding;
import com.quatavia.feed_australia.others.AMBottomNavigationView;
import com.quatavia.helpers.CommonHelper;
import com.quatavia.utils.JsonSaveUtilsImpl;
import com.quatavia.utils.ViewsUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class ActivityFaHome extends BaseFragmentHolderActivity {

    public static final int RC_MENU_DESCRIPTION = 874;
    public static final int RC_RECIPES_DESCRIPTION = 875;

    /**
     * Assigned in prepareBinding; onCreate uses it as soon as super.onCreate returns.
     */
    ActivityFaHomeBinding binding;

    AMBottomNavigationView navigationView;
    private CompositeDisposable disposeBag = new CompositeDisposable();
    private JsonSaveUtilsImpl saveJsonUtil;

    @Override
    public ViewBinding prepareBinding(LayoutInflater inflater) {
        this.binding = ActivityFaHomeBinding.inflate(inflater);
        return binding;
    }

    @Override
    protected void onDestroy() {
        CommonHelper.unsubscribeDisposeBag(disposeBag);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before Api runs, because the background callable reads from it.
        saveJsonUtil = new JsonSaveUtilsImpl(getApplication());
        binding.loading.setVisibility(View.VISIBLE);
        Api();
        initNavigationDrawer(ContextCompat.getColor(this, R.color.button_color));
    }

    private void closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    private void initNavigationDrawer(int color) {
        if (binding == null) {
            return;
        }
        // Pushes the top drawer button down by the status bar height so it is not drawn under the
        // status bar.
        ViewsUtils.Companion.setMargins(binding.mainNavigationLayout.btnNavQuataVia, 
                0,
                ViewsUtils.Companion.getStatusBarHeight(this),
                0,
                0);
        // Each drawer button runs its open action first and then closes the drawer.
        binding.mainNavigationLayout.btnNavEducate.setOnClickListener(v -> {
            openEducate();
            closeDrawer();
        });
        binding.mainNavigationLayout.btnNavQuataVia.setOnClickListener(v -> {
            openQuataVia();
            closeDrawer();
        });
        binding.mainNavigationLayout.btnNavFeedAu.setOnClickListener(v -> {
            openFeedAustralia();
            closeDrawer();
        });
    }

    public void Api() {
        // fromCallable defers readLogin until subscription and runs it on the IO scheduler.
        // onTerminateDetach drops the downstream references once the Single finishes.
        disposeBag.add(Single.fromCallable(
                        () -> saveJsonUtil.readLogin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(dtoLoginResponse -> {
                    // Null privileges count the same as no access; on this path and on the error
                    // path the loader stays visible.
                    if(dtoLoginResponse.getPrivileges() != null && dtoLoginResponse.getPrivileges().hasAccess()) {
                        onLoadComplete();
                    } else {
                        showErrorDialog(getString(R.string.fa_service_not_in_use));
                    }
                }, e -> {
                    // Any failure while reading the login reaches the subclass as an empty
                    // message.
                    showError("");
                }));
    }

    protected void onLoadComplete() {
        navigationView = findViewById(R.id.navigation);
        int itemCount = 4;
        // Registers four items with the bottom navigation before the loader is hidden.
        navigationView.addItemsCount(itemCount);
        binding.loading.setVisibility(View.GONE);
    }

    abstract void showError(String error);
    abstract void showErrorDialog(String error);
}
