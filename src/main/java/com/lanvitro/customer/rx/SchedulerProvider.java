package com.lanvitro.customer.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers the view models subscribe on (io) and observe on (ui).
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
