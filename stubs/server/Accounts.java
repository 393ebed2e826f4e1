/*
 * Stand-in for the app's backend server: the user part. Keeps in memory the users made by
 * sign-up, their one-time codes (phone and password recovery), their progress, the payments
 * reported for them, and the feedback and help requests received. Every code it issues is
 * printed to System.out, as the real server would send it by SMS or e-mail.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The backend's users and what it received; all methods are thread-safe. */
public final class Accounts {

    /** Expiry given to a lifetime purchase: 2100-01-01T00:00Z, in epoch milliseconds. */
    public static final long LIFETIME_EXPIRY = 4102444800000L;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** A signed-up user. */
    static final class User {
        final String id;
        final String sessionToken;
        final String signinMode;
        final String email;
        final String name;
        /** A school or university e-mail (.edu, .ac, optionally with a country code) marks a student. */
        final boolean student;
        String phone;
        boolean phoneVerified;
        String pendingPhone;
        String pendingOtp;
        String lastOtp;
        String recoveryCode;
        /** Progress by language id, as last uploaded. */
        final Map<Integer, JsonObject> progress = new LinkedHashMap<>();
        long progressUpdated;

        User(String id, String sessionToken, String signinMode, String email, String name) {
            this.id = id;
            this.sessionToken = sessionToken;
            this.signinMode = signinMode;
            this.email = email;
            this.name = name;
            this.student = email.toLowerCase(Locale.ROOT).matches(".+@.+\\.(edu|ac)(\\.[a-z]{2})?");
        }
    }

    private final Catalogue catalogue;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> helpRequests = new ArrayList<>();
    /** Each kept purchase: the request's fields plus userId and receivedAt. */
    private final List<JsonObject> payments = new ArrayList<>();

    public Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    // ---- sign-up ----

    /**
     * Signs a user up with a provider token, or in again when the token is known. The user's
     * e-mail and name come from the token when it is a JWT carrying them. Each chosen course
     * language without stored progress gets progress at its first subtopic; the first is pursued.
     */
    public synchronized JsonObject signUp(JsonObject body) {
        String token = Catalogue.text(body, "token");
        String from = Catalogue.text(body, "from");
        if (token == null || token.trim().isEmpty()) {
            throw new Server.HttpError(400, "The sign-in token is missing");
        }
        if (!"Google".equalsIgnoreCase(from) && !"Facebook".equalsIgnoreCase(from)) {
            throw new Server.HttpError(400, "Unknown sign-in provider: " + from);
        }
        JsonObject claims = tokenClaims(token);
        String signinMode = from.substring(0, 1).toUpperCase(Locale.ROOT) + from.substring(1).toLowerCase(Locale.ROOT);
        return signUp(body, token, signinMode,
                claims == null ? "" : orEmpty(Catalogue.text(claims, "email")),
                claims == null ? "" : orEmpty(Catalogue.text(claims, "name")));
    }

    /** Signs a user up with an e-mail and a password of at least 6 characters; a known e-mail is refused. */
    public synchronized JsonObject signUpEmail(JsonObject body) {
        String email = required(body, "email").trim().toLowerCase(Locale.ROOT);
        if (required(body, "password").length() < 6) {
            throw new Server.HttpError(400, "The password must have at least 6 characters");
        }
        if (usersByToken.containsKey("email:" + email)) {
            throw new Server.HttpError(400, "This e-mail is already signed up");
        }
        return signUp(body, "email:" + email, "Email", email, "");
    }

    /** Signs the token's user up, or in when the token is known, with the body's courses. */
    private JsonObject signUp(JsonObject body, String token, String signinMode, String email, String name) {
        List<Integer> courses = new ArrayList<>();
        JsonElement chosen = body.get("courses");
        if (chosen != null && !chosen.isJsonNull()) {
            for (JsonElement e : chosen.getAsJsonArray()) {
                catalogue.language(e.getAsInt());
                courses.add(e.getAsInt());
            }
        }

        User user = usersByToken.get(token);
        boolean created = user == null;
        if (created) {
            String id = "u" + (usersById.size() + 1);
            user = new User(id, "s-" + hex(16), signinMode, email, name);
            usersById.put(id, user);
            usersByToken.put(token, user);
        }
        boolean pursuing = user.progress.isEmpty();
        for (int languageId : courses) {
            if (user.progress.containsKey(languageId) || catalogue.coursesOf(languageId).isEmpty()) {
                continue;
            }
            user.progress.put(languageId, startItem(languageId, pursuing));
            pursuing = false;
        }
        user.recoveryCode = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        log((created ? "signed up " : "signed in ") + user.id + " (" + user.signinMode + ", e-mail '"
                + user.email + "'); password recovery code " + user.recoveryCode);

        JsonObject answer = Catalogue.success();
        answer.addProperty("reason", created ? "Signed up" : "Signed in");
        answer.add("data", loginData(user));
        return answer;
    }

    // ---- codes ----

    /** Checks a password-recovery code; a right code is used up. */
    public synchronized JsonObject recoverCode(JsonObject body) {
        User user = user(Catalogue.text(body, "userId"));
        String code = required(body, "code");
        if (user.recoveryCode == null) {
            return refusal("No recovery code is waiting for this user");
        }
        if (!user.recoveryCode.equals(code.trim())) {
            return refusal("The code is wrong");
        }
        user.recoveryCode = null;
        log("recovery code accepted for " + user.id);
        return success("Code accepted");
    }

    /** Takes the user's new phone number and issues a 4-digit code for it (printed). */
    public synchronized JsonObject updateContact(JsonObject body) {
        User user = user(Catalogue.text(body, "userId"));
        String phone = required(body, "phone");
        String digits = phone.replaceAll("[\\s()\\-]", "");
        if (!digits.matches("\\+?[0-9]{7,15}")) {
            throw new Server.HttpError(400, "Invalid phone number: " + phone);
        }
        user.pendingPhone = digits;
        user.pendingOtp = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
        user.lastOtp = user.pendingOtp;
        log("one-time code for " + user.id + " at " + digits + ": " + user.pendingOtp);
        return success("A code was sent to " + phone);
    }

    /** Checks the code of the new phone number; the right one verifies the number. */
    public synchronized JsonObject verifyOtp(JsonObject body) {
        User user = user(Catalogue.text(body, "userId"));
        String otp = required(body, "otp");
        if (user.pendingOtp == null) {
            return refusal("No code was sent to this user; ask for a new one");
        }
        if (!user.pendingOtp.equals(otp.trim())) {
            log("wrong one-time code from " + user.id + ": " + otp);
            return refusal("The code is wrong");
        }
        user.phone = user.pendingPhone;
        user.phoneVerified = true;
        user.pendingPhone = null;
        user.pendingOtp = null;
        log("phone " + user.phone + " verified for " + user.id);
        return success("Phone number verified");
    }

    // ---- progress ----

    /** The user's progress per language as last stored. */
    public synchronized JsonObject progress(String userId) {
        User user = user(userId);
        JsonObject answer = success("");
        answer.add("userCurrentStatus", progressList(user));
        return answer;
    }

    /** Stores the user's progress per language (each language's item replaces the old one). */
    public synchronized JsonObject storeProgress(JsonObject body) {
        User user = user(Catalogue.text(body, "userId"));
        JsonElement items = body.get("userCurrentStatus");
        if (items == null || !items.isJsonArray()) {
            throw new Server.HttpError(400, "userCurrentStatus is missing");
        }
        Map<Integer, JsonObject> received = new LinkedHashMap<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonElement id = item.get("languageId");
            if (id == null || id.isJsonNull()) {
                throw new Server.HttpError(400, "A progress item has no languageId");
            }
            catalogue.language(id.getAsInt());
            JsonElement quiz = item.get("quizStatus");
            if (quiz == null || quiz.isJsonNull()) {
                item.add("quizStatus", emptyQuizStatus());
            }
            received.put(id.getAsInt(), item);
        }
        user.progress.putAll(received);
        user.progressUpdated = System.currentTimeMillis();
        log("progress of " + user.id + " stored for languages " + received.keySet());
        JsonObject data = new JsonObject();
        data.addProperty("updated_time", user.progressUpdated);
        JsonObject answer = success("");
        answer.add("data", data);
        return answer;
    }

    // ---- payments ----

    /**
     * Keeps a reported purchase. Each entry must name the app's package, a known product and a
     * purchase token not already kept for another user; a token kept before for the same user is
     * not counted twice. The store itself can't be asked here, so the token is not verified.
     */
    public synchronized JsonObject addPayment(JsonObject body) {
        String userId = orEmpty(Catalogue.text(body, "userId"));
        if (!userId.isEmpty()) {
            user(userId);
        }
        JsonElement infos = body.get("paymentInfo");
        if (infos == null || !infos.isJsonArray() || infos.getAsJsonArray().size() == 0) {
            throw new Server.HttpError(400, "paymentInfo is missing");
        }
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonElement e : infos.getAsJsonArray()) {
            JsonObject info = e.getAsJsonObject();
            String packageName = Catalogue.text(info, "packageName");
            String productId = Catalogue.text(info, "productId");
            String purchaseToken = Catalogue.text(info, "purchaseToken");
            if (!catalogue.packageName.equals(packageName)) {
                throw new Server.HttpError(400, "Unknown package: " + packageName);
            }
            if (productId == null || !catalogue.productDays.containsKey(productId)) {
                throw new Server.HttpError(400, "Unknown product: " + productId);
            }
            if (purchaseToken == null || purchaseToken.trim().isEmpty()) {
                throw new Server.HttpError(400, "The purchase token is missing");
            }
            JsonObject kept = paymentWithToken(purchaseToken);
            if (kept != null) {
                if (!userId.equals(Catalogue.text(kept, "userId"))) {
                    throw new Server.HttpError(400, "This purchase was already reported for another user");
                }
                continue;
            }
            JsonObject record = info.deepCopy();
            record.addProperty("userId", userId);
            record.addProperty("platform", orEmpty(Catalogue.text(body, "platform")));
            record.addProperty("receivedAt", System.currentTimeMillis());
            fresh.add(record);
        }
        payments.addAll(fresh);
        for (JsonObject record : fresh) {
            log("payment kept: " + record);
        }
        if (fresh.isEmpty()) {
            return success("Payment already recorded");
        }
        return success(userId.isEmpty() ? "Payment recorded for a guest" : "Payment recorded");
    }

    /** The user's pro status and its expiry, from the payments kept for them. */
    public synchronized JsonObject coursePrice(String userId) {
        User user = user(userId);
        long expiry = proExpiry(user.id);
        JsonObject data = new JsonObject();
        data.addProperty("proStatus", expiry > 0);
        data.addProperty("expiryTime", expiry);
        JsonObject answer = success("");
        answer.add("individualCoursePriceResponseData", data);
        return answer;
    }

    // ---- support ----

    public synchronized JsonObject addFeedback(JsonObject body) {
        String text = Catalogue.text(body, "feedback");
        if (text == null || text.trim().isEmpty()) {
            throw new Server.HttpError(400, "The feedback is empty");
        }
        JsonObject record = body.deepCopy();
        record.addProperty("receivedAt", System.currentTimeMillis());
        feedback.add(record);
        log("feedback #" + feedback.size() + ": " + record);
        return success("Feedback submitted");
    }

    /** Keeps a help request; it needs an e-mail address or a phone number to reply to. */
    public synchronized JsonObject addHelpRequest(JsonObject body) {
        String userId = orEmpty(Catalogue.text(body, "userId"));
        if (!userId.isEmpty()) {
            user(userId);
        }
        if (orEmpty(Catalogue.text(body, "email")).trim().isEmpty()
                && orEmpty(Catalogue.text(body, "phone")).trim().isEmpty()) {
            throw new Server.HttpError(400, "Give an e-mail address or a phone number to reply to");
        }
        JsonObject record = body.deepCopy();
        record.addProperty("receivedAt", System.currentTimeMillis());
        helpRequests.add(record);
        log("help request #" + helpRequests.size() + ": " + record);
        return success("Help request received");
    }

    // ---- what was received (for tests) ----

    public synchronized List<JsonObject> feedback() {
        return copies(feedback);
    }

    public synchronized List<JsonObject> helpRequests() {
        return copies(helpRequests);
    }

    public synchronized List<JsonObject> payments() {
        return copies(payments);
    }

    /** The last phone code issued to the user (used or not), or null. */
    public synchronized String lastOtp(String userId) {
        User user = usersById.get(userId);
        return user == null ? null : user.lastOtp;
    }

    /** The user's unused password-recovery code, or null. */
    public synchronized String recoveryCode(String userId) {
        User user = usersById.get(userId);
        return user == null ? null : user.recoveryCode;
    }

    // ---- helpers ----

    private User user(String userId) {
        if (userId == null || userId.isEmpty()) {
            throw new Server.HttpError(400, "userId is missing");
        }
        User user = usersById.get(userId);
        if (user == null) {
            throw new Server.HttpError(404, "No user with id " + userId);
        }
        return user;
    }

    private JsonObject loginData(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", user.sessionToken);
        data.addProperty("userid", user.id);
        data.addProperty("email", user.email);
        data.addProperty("name", user.name);
        data.addProperty("signinMode", user.signinMode);
        data.addProperty("premium", proExpiry(user.id) > 0);
        data.addProperty("active", true);
        data.addProperty("student", user.student ? 1 : 0);
        data.addProperty("mobileVerified", user.phoneVerified);
        data.add("userCurrentStatus", progressList(user));
        return data;
    }

    /** Latest expiry over the user's kept payments if still ahead, else 0. */
    private long proExpiry(String userId) {
        long expiry = 0;
        for (JsonObject payment : payments) {
            if (!userId.equals(Catalogue.text(payment, "userId"))) {
                continue;
            }
            int days = catalogue.productDays.get(Catalogue.text(payment, "productId"));
            long end = days == 0 ? LIFETIME_EXPIRY : payment.get("receivedAt").getAsLong() + days * DAY_MS;
            expiry = Math.max(expiry, end);
        }
        return expiry > System.currentTimeMillis() ? expiry : 0;
    }

    private JsonObject paymentWithToken(String purchaseToken) {
        for (JsonObject payment : payments) {
            if (purchaseToken.equals(Catalogue.text(payment, "purchaseToken"))) {
                return payment;
            }
        }
        return null;
    }

    /** Progress at the first subtopic of the language's first course. */
    private JsonObject startItem(int languageId, boolean pursuing) {
        List<JsonObject> courses = catalogue.coursesOf(languageId);
        JsonObject course = courses.get(0);
        JsonObject subtopic = Catalogue.subtopicsOf(course).get(0);
        JsonObject item = new JsonObject();
        item.addProperty("languageId", languageId);
        item.addProperty("languagePursuing", pursuing ? 1 : 0);
        item.add("currentCourseSequence", course.get("sequence"));
        item.add("currentSubtopicSequence", subtopic.get("sequence"));
        item.add("currentCourseUri", course.get("uriKey"));
        item.add("currentSubtopicUri", subtopic.get("uriKey"));
        item.addProperty("totalTopics", courses.size());
        item.add("quizStatus", emptyQuizStatus());
        return item;
    }

    private static JsonObject emptyQuizStatus() {
        JsonObject status = new JsonObject();
        status.add("status", JsonNull.INSTANCE);
        status.addProperty("score", 0);
        return status;
    }

    private static JsonArray progressList(User user) {
        JsonArray list = new JsonArray();
        for (JsonObject item : user.progress.values()) {
            list.add(item.deepCopy());
        }
        return list;
    }

    /** The claims of a JWT-shaped token, or null when the token is not one. Not verified. */
    private static JsonObject tokenClaims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JsonElement claims = new JsonParser().parse(json);
            return claims.isJsonObject() ? claims.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String required(JsonObject body, String name) {
        String value = Catalogue.text(body, name);
        if (value == null || value.trim().isEmpty()) {
            throw new Server.HttpError(400, name + " is missing");
        }
        return value;
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte value : data) {
            text.append(String.format(Locale.ROOT, "%02x", value));
        }
        return text.toString();
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject o : list) {
            copies.add(o.deepCopy());
        }
        return copies;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    static JsonObject success(String reason) {
        JsonObject answer = Catalogue.success();
        answer.addProperty("reason", reason);
        return answer;
    }

    /** A refused request (HTTP 200): message "UNSUCCESS" and why. */
    static JsonObject refusal(String reason) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "UNSUCCESS");
        answer.addProperty("reason", reason);
        return answer;
    }

    private static void log(String line) {
        System.out.println("[server] " + line);
    }
}
