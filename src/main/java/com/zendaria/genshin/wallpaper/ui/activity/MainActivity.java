/*
 * Main screen with three tabs (home, favorite, settings), held in a ViewPager and mirrored by a
 * custom bottom bar. onCreate builds the titles, fragments and bottom items in the same order, 0
 * to 2, so one tab index selects the same page, title and bar item. Bottom-bar clicks come back
 * through onItemClick to move the pager, and each page change updates the bar and asks AdsManager
 * for a popup ad. Back presses go through a rating-dialog flow kept in shared preferences, and the
 * community button opens a link from resources.
 */
package com.zendaria.genshin.wallpaper.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.Finder;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.ads.AdsManager;
import com.zendaria.genshin.wallpaper.ads.callback.PopupAdsListener;
import com.zendaria.genshin.wallpaper.ui.adapter.MainPagerAdapter;
import com.zendaria.genshin.wallpaper.ui.fragment.FavoriteFragment;
import com.zendaria.genshin.wallpaper.ui.fragment.HomeFragment;
import com.zendaria.genshin.wallpaper.ui.fragment.SettingsFragment;
import com.zendaria.genshin.wallpaper.ui.helper.bottombar.BottomAdapter;
import com.zendaria.genshin.wallpaper.ui.helper.bottombar.BottomItem;
import com.zendaria.genshin.wallpaper.ui.helper.bottombar.InstagramBottomBar;
import com.zendaria.genshin.wallpaper.ui.helper.rating.FiveStarsDialog;
import com.zendaria.genshin.wallpaper.ui.helper.rating.NegativeReviewListener;
import com.zendaria.genshin.wallpaper.ui.helper.rating.NeverRateAppListener;
import com.zendaria.genshin.wallpaper.ui.helper.rating.NotNowListener;
import com.zendaria.genshin.wallpaper.ui.helper.rating.ReviewListener;
import com.zendaria.genshin.wallpaper.util.MenuUtil;
import com.zendaria.genshin.wallpaper.util.SharedPreferenceUtil;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.internal.ads.zzlw;
import com.google.android.gms.internal.ads.zzlx;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends BaseActivity implements BottomAdapter.BottomItemClickInterface {


    /**
     * Filled by the ViewBinder during ButterKnife.bind in onCreate and null before that, as is
     * tvTitle.
     */
    public ViewPager viewPager;

    public TextView tvTitle;

    public InstagramBottomBar bottomBar;

    /**
     * Indexed by tab position; must keep the same order as fragments and the bottom items.
     */
    public String[] tabTitles;

    public final String simpleClassName = this.getClass().getSimpleName();

    public ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Opens the community string resource in a viewer app only when the string is non-empty and
     * contains "http"; otherwise the click does nothing. onCreate hides the button using the same
     * test.
     */
    public void community() {
        MenuUtil menuUtil = MenuUtil.getInstance(this);
        String communityLink = menuUtil.context.getString(R.string.community);
        if (communityLink != null && communityLink.length() > 0 && communityLink.contains("http")) {
            Uri uri = Uri.parse(menuUtil.context.getString(R.string.community));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            menuUtil.context.startActivity(intent);
        }
    }

    /**
     * Called with the index of the tapped bar item, 0 to 2; an index outside tabTitles would throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(int tabIndex) {
        viewPager.setCurrentItem(tabIndex);
        tvTitle.setText(tabTitles[tabIndex]);
    }

    /**
     * While "never_show_rate_app" is unset, the first back press stores "first_time" and exits.
     * Later presses show the rating dialog instead of exiting, until a review sets
     * "never_show_rate_app", after which back simply finishes. Example: on a fresh install, back
     * sets first_time to true and closes; on the next launch, back shows the dialog.
     */
    @Override
    public void onBackPressed() {
        boolean neverShow = SharedPreferenceUtil.getInstance().preferences.getBoolean(
                "never_show_rate_app", false);

        if (neverShow) {
            finish();

        } else {

            boolean isFirst = SharedPreferenceUtil.getInstance().preferences.getBoolean("first_time", false);

            if (isFirst) {
                FiveStarsDialog fiveStarsDialog = new FiveStarsDialog(this,
                        getResources().getString(R.string.email));
                fiveStarsDialog.customMessage = getResources().getString(R.string.rate_dialog_content);
                fiveStarsDialog.customTitle = getResources().getString(R.string.rate_dialog_title);
                fiveStarsDialog.storeOnHighRating = true;
                fiveStarsDialog.accentColor = Color.parseColor("#FFD600");
                fiveStarsDialog.reviewListener = new ReviewListener() {
                    @Override
                    public void onReview(int star) {
                        // Uses the editor shared through SharedPreferenceUtil; commit writes
                        // synchronously, so the flag is stored before the next back press reads
                        // it.
                        SharedPreferenceUtil.getInstance().editor.putBoolean("never_show_rate_app", true);
                        SharedPreferenceUtil.getInstance().editor.commit();
                    }
                };
                fiveStarsDialog.negativeReviewListener = new NegativeReviewListener() {
                    @Override
                    public void onNegativeReview(float rating) {
                    }
                };
                fiveStarsDialog.neverRateAppListener = new NeverRateAppListener() {
                    @Override
                    public void onNeverRate() {
                    }
                };
                fiveStarsDialog.notNowListener = new NotNowListener() {
                    @Override
                    public void onNotNow() {
                    }
                };
                fiveStarsDialog.notShowAgainVisibility = View.INVISIBLE;
                fiveStarsDialog.build();

                // count this access and show the dialog unless it was disabled
                SharedPreferences.Editor editor = fiveStarsDialog.preferences.edit();
                // This counter lives in the dialog's own preferences, separate from
                // SharedPreferenceUtil, and becomes 1 on the first count; apply writes to disk
                // asynchronously while the in-memory value is already updated.
                int numOfAccess = fiveStarsDialog.preferences.getInt("numOfAccess", 0) + 1;
                editor.putInt("numOfAccess", numOfAccess);
                editor.apply();
                // A "disabled" flag in the dialog's preferences keeps the dialog from showing.
                if (numOfAccess >= 0 && !fiveStarsDialog.preferences.getBoolean("disabled", false)) {
                    fiveStarsDialog.build();
                    fiveStarsDialog.dialog.show();
                }
            } else {
                // commit runs before finish so the flag is on disk when the activity closes.
                SharedPreferenceUtil.getInstance().editor.putBoolean("first_time", true);
                SharedPreferenceUtil.getInstance().editor.commit();
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /***Reference Views***/
        ButterKnife.bind(this, this, Finder.ACTIVITY);

        // The ButterKnife.bind call above must follow setContentView and come before tvTitle and
        // viewPager are used below.
        AdsManager adsManager = AdsManager.getInstance();
        PublisherAdView publisherAdView = findViewById(R.id.publisherAdView);
        // the banner is only requested once the AdMob manager exists
        try {
            Objects.requireNonNull(adsManager.admobManager);
            publisherAdView.b.g(new zzlw(new zzlx()));
        } catch (Exception ignored) {
        }


        // The activity implements BottomAdapter.BottomItemClickInterface, whose onItemClick
        // receives the bar's item clicks.
        bottomBar = new InstagramBottomBar(findViewById(R.id.InstagramBottomBar), this, this);
        tabTitles = new String[]{
                getString(R.string.home),
                getString(R.string.favorite),
                getString(R.string.settings)
        };
        /***Setup View***/
        tvTitle.setText(tabTitles[0]);

        /***Fragments Adapter***/
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new FavoriteFragment());
        fragments.add(new SettingsFragment());


        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager(), fragments));
        // A limit of 3 with three pages keeps every fragment alive, because no page is ever more
        // than two positions from the current one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // setCurrentItem in onItemClick also changes the page, so this runs for taps as
                // well as swipes, and a popup ad is requested on every page change.
                bottomBar.setupAdapter(position);

                // Both callbacks are empty, so whether the ad completes or fails makes no
                // difference here.
                AdsManager.getInstance().showPopup(new PopupAdsListener() {
                    @Override
                    public void onAdCompleted() {

                    }

                    @Override
                    public void onAdFailed() {

                    }
                });

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Same test as community(), so the button is visible only when a click would open a link.
        String tempCommunityLink = getString(R.string.community);
        if (tempCommunityLink != null && tempCommunityLink.length() > 0 && tempCommunityLink.contains("http")) {
            findViewById(R.id.btn_fb).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_fb).setVisibility(View.GONE);
        }

        /***Init load Fragment 0
         * Create Bottom Menu ***/
        final BottomItem home = new BottomItem(0, R.drawable.ic_home, R.drawable.ic_home, false);
        final BottomItem favorite = new BottomItem(1, R.drawable.ic_favorite, R.drawable.ic_favorite, false);
        final BottomItem settings = new BottomItem(2, R.drawable.ic_settings, R.drawable.ic_settings, true);

        bottomBar.addItem(home);
        bottomBar.addItem(favorite);
        bottomBar.addItem(settings);

        // Highlights tab 0, matching the first title set on tvTitle above.
        bottomBar.setupAdapter(0);
    }
}
