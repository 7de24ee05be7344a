/*
 * Sends a login request through APIClient and reports its progress and result to a
 * LoginUserInterface. The request runs on an I/O scheduler and its results arrive on the Android
 * main thread, so the view methods can touch the UI. The view shows progress on subscribe,
 * receives the response on next, and hides progress on error or completion.
 */
package malayalam.video.status.developerps.presenter;

import android.app.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import malayalam.video.status.developerps.api.APIClient;
import malayalam.video.status.developerps.model.LoginResponse;
import malayalam.video.status.developerps.view.LoginUserInterface;

public class MainPresenter {

    private APIClient apiClient = null;

    public void LoginPresenter(
            final Activity activity,
            final LoginUserInterface view,
            String login_type,
            String mob_email,
            String password) {


        // A new client is created on every login call, replacing the one kept in the field.
        apiClient = new APIClient(activity);
        apiClient.PostLogin(
                login_type,
                mob_email,
                password)
                .getObjectObservable(LoginResponse.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

                view.showProgress();
            }

            @Override
            public void onNext(LoginResponse value) {

                // Progress stays visible here, because onComplete hides it after a successful
                // response.
                view.onSuccessLogin(value);

            }

            @Override
            public void onError(Throwable e) {

                // Progress must be hidden here too, because onComplete is not called after an
                // error.
                view.hideProgress();
                view.onError(e);
            }

            @Override
            public void onComplete() {

                view.hideProgress();
            }
        });

    }

}
