/*
 * Callbacks a login screen implements: show and hide progress around a login, then report success
 * or an error.
 */
package malayalam.video.status.developerps.view;

import malayalam.video.status.developerps.model.LoginResponse;

public interface LoginUserInterface {
    void showProgress();

    void onSuccessLogin(LoginResponse loginResponse);

    void onError(Throwable error);

    void hideProgress();
}
