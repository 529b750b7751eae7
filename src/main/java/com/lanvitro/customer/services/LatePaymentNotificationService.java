package com.lanvitro.customer.services;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.model.FetchLoanEMIInput;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The late-payment reminder job. Each run fetches the EMI details of every open loan (tag
 * FETCH_EMI_DETAILS); BackgroundTask hands each result to
 * FCMRegistrationService.showLatePaymentNotification, which posts at most one reminder a day.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LatePaymentNotificationService extends JobService {

    /**
     * Id 0 is the location job (CommonUtility.startLocationService).
     */
    static final int JOB_ID = 1;
    private static final String TAG = LatePaymentNotificationService.class.getSimpleName();
    private Disposable disposable;

    /**
     * Schedules the job every periodMs on any network. A job already pending keeps its period, so
     * calling this after every loan fetch does not push the next run back.
     */
    public static void schedule(Context context, long periodMs) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) {
            return;
        }
        for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == JOB_ID) {
                return;
            }
        }
        JobInfo info = new JobInfo.Builder(JOB_ID, new ComponentName(context, LatePaymentNotificationService.class))
                .setPersisted(true)
                .setPeriodic(periodMs)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        int result = jobScheduler.schedule(info);
        NiraLog.d(TAG, result == JobScheduler.RESULT_SUCCESS ? "Job scheduled!" : "Job not scheduled");
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        disposable = NiraApplication.getInstance().getNiraRepository().findLoans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loans -> {
                    for (DBLoan loan : loans) {
                        if ("Open".equalsIgnoreCase(loan.getLoanStatus())) {
                            new BackgroundTask(NiraApplication.getInstance(), "FETCH_EMI_DETAILS",
                                    new FetchLoanEMIInput(loan.getLoanID())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                    jobFinished(params, false);
                }, e -> {
                    NiraLog.printStackTrace(e);
                    jobFinished(params, false);
                });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (disposable != null) {
            disposable.dispose();
        }
        return false;
    }
}
