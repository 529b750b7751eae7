package com.lanvitro.customer.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.SuperActivity;
import com.lanvitro.customer.adapters.WalkThroughScreenPagerAdapter;

/**
 * The intro pages shown over the splash screen before the first login. From the second page on,
 * each page moves on by itself after a delay; "skip", or moving on from the last page, opens the
 * login screen.
 */
public class WalkThroughScreenFragment extends Fragment {
    private static final long AUTO_ADVANCE_DELAY_MS = 3000;

    View skipIntroLayout;
    private ViewPager viewPager;
    private WalkThroughScreenPagerAdapter pagerAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advanceRunnable = this::advance;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_walk_through_screen, container, false);
        viewPager = rootView.findViewById(R.id.view_pager_walk_through);
        skipIntroLayout = rootView.findViewById(R.id.skip_intro_layout);

        pagerAdapter = new WalkThroughScreenPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new WalkThroughPageChangeListener(this));
        skipIntroLayout.setOnClickListener(v -> openLogin());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(advanceRunnable);
        super.onDestroyView();
    }

    /**
     * Restarts the delay, so only the page shown last moves on.
     */
    void startAutoAdvance() {
        handler.removeCallbacks(advanceRunnable);
        handler.postDelayed(advanceRunnable, AUTO_ADVANCE_DELAY_MS);
    }

    private void advance() {
        if (!isAdded() || viewPager == null) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        if (next < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(next, true);
        } else {
            openLogin();
        }
    }

    private void openLogin() {
        handler.removeCallbacks(advanceRunnable);
        if (getActivity() instanceof SuperActivity) {
            ((SuperActivity) getActivity()).openLoginActivity();
        }
    }
}
