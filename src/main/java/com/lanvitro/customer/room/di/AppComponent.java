/*
 * Declares the Dagger graph built from AppModule and RoomModule; because the component is
 * @Singleton, @Singleton-scoped bindings are created once per component instance. The inject
 * methods fill the @Inject members of the given activity or fragment, and the getters hand out the
 * application, database, repository and payment history DAO.
 */
package com.lanvitro.customer.room.di;

import android.app.Application;

import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.SuperActivity;
import com.lanvitro.customer.fragments.ReferralRewardFragment;
import com.lanvitro.customer.fragments.SuperFragment;
import com.lanvitro.customer.room.data.PaymentHistoryDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;
import com.lanvitro.customer.room.repository.NiraRepository;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, RoomModule.class})
public interface AppComponent {

    void inject(MainActivity activity);
    void inject(SuperActivity activity);
    void inject(SuperFragment activity);
    void inject(ReferralRewardFragment activity);

    Application application();

    NIRARoomDatabase demoDatabase();
    NiraRepository niraRepository();
    PaymentHistoryDao paymentHistoryDao();

}
