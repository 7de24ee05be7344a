package malayalam.video.status.developerps.model;

/**
 * The server's answer to a login; the app reads nothing from it.
 */
public class LoginResponse {
}
