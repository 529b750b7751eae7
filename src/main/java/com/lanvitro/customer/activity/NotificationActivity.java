/*
 * Shows the user's notifications newest first and keeps the unread count at zero while this screen
 * is open. onCreate clears the stored count and posts a notificationCount event. onStart binds
 * views, observes the view model's stored list, starts a background fetch from the last saved
 * update date and sends a mark-as-read request. Results come back as events: a non-empty fetch
 * saves a new update date and re-observes the list, and a successful mark-as-read clears the count
 * again. While the stored list is empty, the progress bar stands in for the list.
 */
package com.lanvitro.customer.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.adapters.NotificationAdapter;
import com.lanvitro.customer.dbModels.DBNotification;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchNotificationsOutputModel;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.viewModel.NotificationViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationActivity extends SuperActivity{

    /**
     * Sorted copy of the latest observed list; it stays null until the first observer callback,
     * and fetchNotifications treats null the same as empty.
     */
    private List<DBNotification> notifications;
    private NotificationViewModel viewModel;

    private RecyclerView recyclerView;
    private NotificationAdapter adapter;
    private TextView noNotificationText;
    private LinearLayout progressBar;

    /**
     * Each callback rebuilds the list and a fresh adapter from the view model's data; a null or
     * empty list keeps the progress bar visible instead of showing an empty RecyclerView.
     */
    private void observeNotifications() {

        viewModel.getNotifications().observe(this,dbNotificationList -> {
            this.notifications = new ArrayList<>();
            if(dbNotificationList != null){
                this.notifications.addAll(dbNotificationList);
            }
            if(this.notifications != null && this.notifications.size()>0){
                Collections.sort(this.notifications, new NotificationDateComparator());
                this.adapter = new NotificationAdapter(NotificationActivity.this,this.notifications);
                this.progressBar.setVisibility(View.GONE);
                this.recyclerView.setVisibility(View.VISIBLE);
                this.recyclerView.setAdapter(this.adapter);
            }
            else{
                this.progressBar.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The stored last-updated date is passed to the task and only advances after a fetch returns
     * at least one notification. Offline, the no-notification text replaces the progress bar only
     * if nothing is shown yet.
     */
    private void fetchNotifications(){
        if (CommonUtility.checkDataConnection(this)) {
            new BackgroundTask(this, "Notification", SharedPrefUtil.getNotificationLastUpdatedDate()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            CommonUtility.showToast(this, getResources().getString(R.string.no_internet));
            if(this.notifications == null || this.notifications.size()<=0){
                this.progressBar.setVisibility(View.GONE);
                this.noNotificationText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initViews(){
        this.recyclerView = findViewById(R.id.recycler_notification);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.noNotificationText = findViewById(R.id.text_no_notification);
        this.progressBar = findViewById(R.id.linear_progress_bar);

        findViewById(R.id.image_back_notification).setOnClickListener(v -> finish());
    }

    /**
     * The outcome arrives as a markNotificationAsRead event; anything other than the cannot
     * connect string counts as success.
     */
    private void markNotificationsAsRead(){
        if (CommonUtility.checkDataConnection(this)) {
            new BackgroundTask(this, "markNotificationAsRead").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            CommonUtility.showToast(this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Sets the stored count for the Notification key to 0 and broadcasts the new value to any
     * EventBus subscriber listening for notificationCount.
     */
    private void resetNotificationCount(){
        CommonUtility.setNotificationCount(this, "Notification", 0);
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new Event("notificationCount",0));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(NotificationViewModel.class);
        setContentView(R.layout.fragment_notification);
        resetNotificationCount();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        super.onEvent(event);
        // Every event hides the progress bar, including events for other keys. The count this
        // screen posts from onCreate arrives before initViews has found the bar.
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        if (event != null) {
            // getKey must not be null here, because equals is called on it.
            if (event.getKey().equals("Notification")) {
                if (event.getObject() != null && event.getObject() instanceof FetchNotificationsOutputModel) {
                    FetchNotificationsOutputModel outputModel = (FetchNotificationsOutputModel) event.getObject();
                    // An empty result changes nothing, so the stored date and the observer stay as
                    // they were.
                    if (outputModel != null && outputModel.getDbNotifications().size() > 0) {
                        SharedPrefUtil.saveNotificationLastUpdatedDate();
                        observeNotifications();
                    }
                } else if (event.getObject() != null && event.getObject() instanceof String && ((String)event.getObject()).equalsIgnoreCase("cannot connect")) {
                    CommonUtility.showToast(this, getResources().getString(R.string.cannot_connect));
                }
            }
            // Checked separately from the Notification branch; a given key matches at most one of
            // the two.
            if(event.getKey().equals("markNotificationAsRead")){
                if (event.getObject() != null && event.getObject() instanceof String && ((String)event.getObject()).equalsIgnoreCase("cannot connect")) {
                    CommonUtility.showToast(this, getResources().getString(R.string.cannot_connect));
                }else{
                   resetNotificationCount();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(this, "notification",null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are looked up again on every start and must come first, because both the observer
        // and the offline branch of fetchNotifications write to them.
        initViews();
        observeNotifications();
        fetchNotifications();
        markNotificationsAsRead();
    }

    /**
     * Orders by notification date, newest first. If a is dated earlier than b, compare(a, b) is
     * b.compareTo(a) > 0, so a sorts after b. Dates must not be null.
     */
    private class NotificationDateComparator implements Comparator<DBNotification> {

        @Override
        public int compare(DBNotification lhs, DBNotification rhs) {
            return rhs.getNotificationDate().compareTo(lhs.getNotificationDate());
        }
    }
}
