package app.course.ui;

/**
 * Request body of the feedback form: the app's name and version, the user's e-mail ("" when
 * unknown), the feedback text, the platform and the device id.
 * <p>
 * JSON: {@code {"appName":"...","version":"4.1.51","email":"a@b.c","feedback":"Great app","platform":"android","deviceId":"d-1"}}
 */
public class FeedbackRequest {

    private String appName;
    private String version;
    private String email;
    private String feedback;
    private String platform;
    private String deviceId;

    public FeedbackRequest() {
    }

    public FeedbackRequest(String appName, String version, String email, String feedback, String platform, String deviceId) {
        this.appName = appName;
        this.version = version;
        this.email = email;
        this.feedback = feedback;
        this.platform = platform;
        this.deviceId = deviceId;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersion() {
        return version;
    }

    public String getEmail() {
        return email;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getPlatform() {
        return platform;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
