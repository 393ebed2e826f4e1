/*
 * Stand-in for the app's backend server: the catalogue part. Loads the languages, their courses,
 * quizzes, descriptions, programs, the intro and top courses and the pro-offer settings from the
 * JSON files of a data folder, checks that they fit together, and builds the catalogue answers
 * (including the reference zips) from them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The backend's read-only data, loaded once from a data folder. */
public final class Catalogue {

    /** Languages by id, in file order. */
    public final Map<Integer, JsonObject> languages = new LinkedHashMap<>();
    /** Category name to the ids of its languages, in file order. */
    public final Map<String, List<Integer>> categories = new LinkedHashMap<>();
    /** Ids of the popular languages, most popular first. */
    public final List<Integer> popular = new ArrayList<>();
    /** Every course (with subtopics and screens), in file order. */
    public final List<JsonObject> courses = new ArrayList<>();
    /** The quiz of each language that has one. */
    public final Map<Integer, JsonObject> quizzes = new HashMap<>();
    /** Description sections of each language. */
    public final Map<Integer, JsonArray> descriptions = new HashMap<>();
    /** Every example program, in file order. */
    public final List<JsonObject> programs = new ArrayList<>();
    /** Product (SKU) id to the days of pro it buys; 0 is for life. */
    public final Map<String, Integer> productDays = new HashMap<>();
    /** The app package that purchases must name. */
    public final String packageName;
    public final JsonObject introCourse;
    public final JsonObject topCourses;
    public final JsonObject extraProData;
    public final List<JsonObject> discounts = new ArrayList<>();

    private Catalogue(Path dir) throws IOException {
        for (JsonElement e : read(dir, "languages.json").getAsJsonArray()) {
            JsonObject language = e.getAsJsonObject();
            int id = language.get("languageId").getAsInt();
            if (languages.put(id, language) != null) {
                throw new IllegalStateException("languages.json: language id " + id + " twice");
            }
            if (!language.has("backgroundGradient")) {
                JsonObject gradient = new JsonObject();
                gradient.addProperty("topcolor", text(language, "topcolor"));
                gradient.addProperty("bottomcolor", text(language, "bottomcolor"));
                language.add("backgroundGradient", gradient);
            }
        }

        JsonObject catalogue = read(dir, "catalogue.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : catalogue.getAsJsonObject("categories").entrySet()) {
            categories.put(entry.getKey(), knownIds(entry.getValue().getAsJsonArray(), "catalogue.json"));
        }
        popular.addAll(knownIds(catalogue.getAsJsonArray("popular"), "catalogue.json"));

        Set<String> uriKeys = new HashSet<>();
        for (JsonElement e : read(dir, "courses.json").getAsJsonArray()) {
            JsonObject course = e.getAsJsonObject();
            int languageId = course.get("languageId").getAsInt();
            JsonObject language = languages.get(languageId);
            if (language == null || !flag(language, "course")) {
                throw new IllegalStateException("courses.json: course " + text(course, "uriKey")
                        + " of language " + languageId + ", which has no course");
            }
            unique(uriKeys, text(course, "uriKey"));
            for (JsonElement s : course.getAsJsonArray("modelSubtopics")) {
                unique(uriKeys, text(s.getAsJsonObject(), "uriKey"));
            }
            courses.add(course);
        }
        for (JsonObject language : languages.values()) {
            if (flag(language, "course") && coursesOf(language.get("languageId").getAsInt()).isEmpty()) {
                throw new IllegalStateException("courses.json: no course for language "
                        + language.get("languageId"));
            }
        }

        for (JsonElement e : read(dir, "quizzes.json").getAsJsonArray()) {
            JsonObject quiz = e.getAsJsonObject();
            quizzes.put(knownId(quiz.get("languageId").getAsInt(), "quizzes.json"), quiz);
        }
        for (Map.Entry<String, JsonElement> entry : read(dir, "descriptions.json").getAsJsonObject().entrySet()) {
            descriptions.put(knownId(Integer.parseInt(entry.getKey()), "descriptions.json"),
                    entry.getValue().getAsJsonArray());
        }
        Set<Integer> programIds = new HashSet<>();
        for (JsonElement e : read(dir, "programs.json").getAsJsonArray()) {
            JsonObject program = e.getAsJsonObject();
            knownId(program.get("languageId").getAsInt(), "programs.json");
            if (!programIds.add(program.get("id").getAsInt())) {
                throw new IllegalStateException("programs.json: program id " + program.get("id") + " twice");
            }
            programs.add(program);
        }

        JsonObject products = read(dir, "products.json").getAsJsonObject();
        packageName = text(products, "packageName");
        for (JsonElement e : products.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            productDays.put(text(product, "productId"), product.get("days").getAsInt());
        }

        introCourse = read(dir, "intro.json").getAsJsonObject();
        unique(uriKeys, text(introCourse, "uriKey"));
        topCourses = read(dir, "top.json").getAsJsonObject();
        for (String name : new String[]{"first", "second", "third"}) {
            JsonObject path = topCourses.getAsJsonObject(name);
            knownId(path.get("id").getAsInt(), "top.json");
            knownIds(path.getAsJsonArray("items"), "top.json");
        }
        extraProData = read(dir, "extra-pro-data.json").getAsJsonObject();
        for (JsonElement e : read(dir, "discounts.json").getAsJsonArray()) {
            discounts.add(e.getAsJsonObject());
        }
    }

    /** Loads and checks the data in the given folder. */
    public static Catalogue load(Path dir) throws IOException {
        return new Catalogue(dir);
    }

    // ---- answers ----

    /** The language, or a 404 when the id is unknown. */
    public JsonObject language(int id) {
        JsonObject language = languages.get(id);
        if (language == null) {
            throw new Server.HttpError(404, "No language with id " + id);
        }
        return language;
    }

    /**
     * The catalogue by category; the categories that hold the asked language come first, the
     * others follow in their usual order.
     */
    public JsonObject languageResponse(int id) {
        language(id);
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> entry : categories.entrySet()) {
            if (entry.getValue().contains(id)) {
                names.add(entry.getKey());
            }
        }
        for (String name : categories.keySet()) {
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        JsonObject data = new JsonObject();
        for (String name : names) {
            JsonObject category = new JsonObject();
            category.add("courses", languageList(categories.get(name)));
            data.add(name, category);
        }
        JsonObject answer = success();
        answer.add("data", data);
        return answer;
    }

    public JsonObject popularResponse() {
        JsonObject answer = success();
        answer.add("data", languageList(popular));
        return answer;
    }

    /** The languages sharing a category with the given one, it left out. */
    public JsonObject similarResponse(int id) {
        language(id);
        Set<Integer> similar = new LinkedHashSet<>();
        for (List<Integer> ids : categories.values()) {
            if (ids.contains(id)) {
                similar.addAll(ids);
            }
        }
        similar.remove(id);
        JsonObject answer = success();
        answer.add("modelLanguages", languageList(new ArrayList<>(similar)));
        return answer;
    }

    /** The description sections and the course index (built from the courses). */
    public JsonObject descriptionResponse(int id) {
        language(id);
        JsonObject languageDescriptions = new JsonObject();
        languageDescriptions.addProperty("languageId", id);
        JsonArray sections = descriptions.get(id);
        languageDescriptions.add("description", sections == null ? new JsonArray() : sections);
        JsonArray index = new JsonArray();
        for (JsonObject course : coursesOf(id)) {
            JsonObject item = new JsonObject();
            item.add("sequence", course.get("sequence"));
            item.add("courseName", course.get("courseName"));
            JsonArray names = new JsonArray();
            for (JsonObject subtopic : subtopicsOf(course)) {
                names.add(subtopic.get("subtopicName"));
            }
            item.add("subtopics", names);
            index.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("languageDescriptions", languageDescriptions);
        data.add("indexData", index);
        JsonObject answer = success();
        answer.add("data", data);
        return answer;
    }

    public JsonObject programsResponse(int id) {
        language(id);
        JsonArray list = new JsonArray();
        for (JsonObject program : programs) {
            if (program.get("languageId").getAsInt() == id) {
                list.add(program);
            }
        }
        JsonObject answer = success();
        answer.add("programList", list);
        return answer;
    }

    /** The courses of the given languages, in their order, and the quiz of the first. */
    public JsonObject coursesResponse(List<Integer> ids) {
        JsonArray content = new JsonArray();
        for (int id : ids) {
            language(id);
            for (JsonObject course : coursesOf(id)) {
                content.add(course);
            }
        }
        JsonObject answer = new JsonObject();
        JsonObject quiz = quizzes.get(ids.get(0));
        answer.add("quizContent", quiz == null ? JsonNull.INSTANCE : quiz);
        answer.add("courseContent", content);
        return answer;
    }

    /** The three learning paths, with the names of their languages filled in. */
    public JsonObject topResponse() {
        JsonObject answer = new JsonObject();
        for (String name : new String[]{"first", "second", "third"}) {
            JsonObject stored = topCourses.getAsJsonObject(name);
            int id = stored.get("id").getAsInt();
            JsonObject path = new JsonObject();
            path.addProperty("id", id);
            path.add("name", language(id).get("name"));
            JsonArray items = new JsonArray();
            for (JsonElement e : stored.getAsJsonArray("items")) {
                JsonObject item = new JsonObject();
                item.addProperty("languageId", e.getAsInt());
                item.add("name", language(e.getAsInt()).get("name"));
                items.add(item);
            }
            path.add("items", items);
            answer.add(name, path);
        }
        return answer;
    }

    /**
     * The discount for a client and app version: the first whose client matches and whose
     * version range (minVersion, optional maxVersion) holds the version; 404 when none does.
     */
    public JsonObject discountResponse(String client, int version) {
        for (JsonObject discount : discounts) {
            boolean clientMatches = client.equalsIgnoreCase(text(discount, "client"));
            boolean fromOk = !discount.has("minVersion") || version >= discount.get("minVersion").getAsInt();
            boolean toOk = !discount.has("maxVersion") || version <= discount.get("maxVersion").getAsInt();
            if (clientMatches && fromOk && toOk) {
                JsonObject answer = new JsonObject();
                answer.add("title", discount.get("title"));
                answer.add("message", discount.get("message"));
                answer.add("promoCode", discount.get("promoCode"));
                return answer;
            }
        }
        throw new Server.HttpError(404, "No discount for client " + client + " version " + version);
    }

    /** The language whose reference zip has this path (relative to the base URL), or null. */
    public JsonObject languageByReference(String path) {
        for (JsonObject language : languages.values()) {
            if (path.equals(text(language, "reference"))) {
                return language;
            }
        }
        return null;
    }

    /**
     * Builds a language's reference zip: index.html listing its courses and programs, one HTML
     * page per subtopic at {@code <course uriKey>/<subtopic uriKey>.html}, and one page per
     * program at {@code programs/<id>.html}.
     */
    public byte[] referenceZip(JsonObject language) throws IOException {
        int id = language.get("languageId").getAsInt();
        String name = text(language, "name");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            StringBuilder index = new StringBuilder();
            index.append("<h1>").append(escape(name)).append("</h1>\n");
            for (JsonObject course : coursesOf(id)) {
                String courseKey = text(course, "uriKey");
                index.append("<h2>").append(escape(text(course, "courseName"))).append("</h2>\n<ul>\n");
                for (JsonObject subtopic : subtopicsOf(course)) {
                    String file = courseKey + "/" + text(subtopic, "uriKey") + ".html";
                    index.append("<li><a href=\"").append(escape(file)).append("\">")
                            .append(escape(text(subtopic, "subtopicName"))).append("</a></li>\n");
                    put(zip, file, page(text(subtopic, "subtopicName"), subtopicBody(subtopic)));
                }
                index.append("</ul>\n");
            }
            StringBuilder programList = new StringBuilder();
            for (JsonObject program : programs) {
                if (program.get("languageId").getAsInt() != id) {
                    continue;
                }
                String file = "programs/" + program.get("id").getAsInt() + ".html";
                programList.append("<li><a href=\"").append(file).append("\">")
                        .append(escape(text(program, "title"))).append("</a></li>\n");
                String body = "<pre><code>" + escape(text(program, "code")) + "</code></pre>\n"
                        + "<h2>Output</h2>\n<pre>" + escape(text(program, "output")) + "</pre>\n";
                put(zip, file, page(text(program, "title"), body));
            }
            if (programList.length() > 0) {
                index.append("<h2>Programs</h2>\n<ul>\n").append(programList).append("</ul>\n");
            }
            put(zip, "index.html", page(name, index.toString()));
        }
        return bytes.toByteArray();
    }

    // ---- helpers ----

    /** The courses of a language, by sequence. */
    public List<JsonObject> coursesOf(int languageId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : courses) {
            if (course.get("languageId").getAsInt() == languageId) {
                list.add(course);
            }
        }
        list.sort(Comparator.comparingInt(c -> c.get("sequence").getAsInt()));
        return list;
    }

    /** The subtopics of a course, by sequence. */
    public static List<JsonObject> subtopicsOf(JsonObject course) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : course.getAsJsonArray("modelSubtopics")) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparingInt(s -> s.get("sequence").getAsInt()));
        return list;
    }

    private static String subtopicBody(JsonObject subtopic) {
        StringBuilder body = new StringBuilder();
        JsonArray screens = subtopic.getAsJsonArray("modelScreensContent");
        for (JsonElement screen : screens == null ? new JsonArray() : screens) {
            body.append("<section>\n");
            JsonArray blocks = screen.getAsJsonObject().getAsJsonArray("infoContentData");
            for (JsonElement e : blocks == null ? new JsonArray() : blocks) {
                JsonObject block = e.getAsJsonObject();
                if (text(block, "code") != null) {
                    body.append("<pre><code>").append(escape(text(block, "code"))).append("</code></pre>\n");
                }
                if (text(block, "content") != null) {
                    body.append("<p>").append(escape(text(block, "content"))).append("</p>\n");
                }
                if (text(block, "output") != null) {
                    body.append("<pre class=\"output\">").append(escape(text(block, "output"))).append("</pre>\n");
                }
            }
            body.append("</section>\n");
        }
        return body.toString();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html>\n<head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head>\n<body>\n<h1>" + escape(title) + "</h1>\n" + body + "</body>\n</html>\n";
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonArray languageList(List<Integer> ids) {
        JsonArray list = new JsonArray();
        for (int id : ids) {
            list.add(languages.get(id));
        }
        return list;
    }

    private int knownId(int id, String file) {
        if (!languages.containsKey(id)) {
            throw new IllegalStateException(file + ": unknown language id " + id);
        }
        return id;
    }

    private List<Integer> knownIds(JsonArray array, String file) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : array) {
            ids.add(knownId(e.getAsInt(), file));
        }
        return ids;
    }

    private static void unique(Set<String> uriKeys, String uriKey) {
        if (uriKey == null || !uriKeys.add(uriKey)) {
            throw new IllegalStateException("uriKey missing or used twice: " + uriKey);
        }
    }

    static boolean flag(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** A string member, or null when it is missing or null. */
    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "SUCCESS");
        return answer;
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }
}
