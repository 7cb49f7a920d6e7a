// Part of the server stand-in: dictionaries and area data from the data files in stubs/server/data,
// app versions, and file upload and download.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Map;
import java.util.UUID;

class CoreRoutes {
    private final StandInServer server;

    CoreRoutes(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "baseserve/open/dict/item/valid/options/get", this::dictionaries);
        server.route("GET", "baseserve/dict/item/valid/options/get", this::dictionaries);
        server.route("GET", "baseserve/open/area/selector/data/load",
                call -> JsonParser.parseString(server.readData("areas.json")));
        server.route("POST", "release/open/app/version/detection", this::detectVersion);
        server.route("POST", "dfs/open/files/upload", this::upload);
        server.route("GET", "dfs/open/files/download/*", call -> {
            byte[] bytes = server.files.get(call.path.substring(call.path.lastIndexOf('/') + 1));
            if (bytes == null) {
                throw new StandInServer.Failure(404, "HL0404", "no such file");
            }
            return bytes;
        });
    }

    /** The entries of the data file whose entryCode the app asked for. */
    private Object dictionaries(StandInServer.Call call) throws Exception {
        String codes = call.param("entryCodes");
        Set<String> wanted = new HashSet<>(Arrays.asList((codes == null ? "" : codes).split(",")));
        JsonArray found = new JsonArray();
        for (JsonElement entry : JsonParser.parseString(server.readData("dictionaries.json")).getAsJsonArray()) {
            if (wanted.contains(entry.getAsJsonObject().get("entryCode").getAsString())) {
                found.add(entry);
            }
        }
        return found;
    }

    /**
     * The newest published version of the asking app that is newer than the one it runs, or no
     * data when it is up to date. Versions come from versions.json and the "appVersions" records.
     */
    private Object detectVersion(StandInServer.Call call) throws Exception {
        JsonObject request = call.json();
        String running = request.has("appVersion") ? request.get("appVersion").getAsString() : "0";
        JsonObject newest = null;
        JsonArray published = JsonParser.parseString(server.readData("versions.json")).getAsJsonArray();
        for (JsonObject record : server.collection("appVersions")) {
            published.add(record);
        }
        for (JsonElement element : published) {
            JsonObject version = element.getAsJsonObject();
            boolean sameApp = !request.has("appUuid") || !version.has("appUuid")
                    || version.get("appUuid").getAsString().equals(request.get("appUuid").getAsString());
            if (sameApp && compare(version.get("version").getAsString(), running) > 0
                    && (newest == null || compare(version.get("version").getAsString(), newest.get("version").getAsString()) > 0)) {
                newest = version;
            }
        }
        return newest;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** Stores the multipart part "file" (UploadManager's name; "rootFile" too) and answers with where it can be fetched. */
    private Object upload(StandInServer.Call call) throws Exception {
        String boundary = call.contentType.replaceFirst(".*boundary=", "").replace("\"", "");
        String text = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).matches("(?s).*name=\"(rootFile|file)\".*")) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String id = UUID.randomUUID().toString().replace("-", "");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            server.files.put(id, bytes);
            // The headers' bytes are UTF-8 text (OkHttp writes the file name so).
            String name = new String((headers.contains("filename=\"") ? headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1") : id)
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            JsonObject file = new JsonObject();
            file.addProperty("id", id);
            file.addProperty("name", name);
            file.addProperty("title", name);
            file.addProperty("size", bytes.length);
            file.addProperty("ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            file.addProperty("createdTime", System.currentTimeMillis());
            file.addProperty("url", server.baseUrl() + "dfs/open/files/download/" + id);
            // What the app sent with the file (uploadFileWithParams' query, e.g. where a video was taken).
            for (Map.Entry<String, String> option : call.query.entrySet()) {
                file.addProperty(option.getKey(), option.getValue());
            }
            server.insert("files", file);
            return file;
        }
        throw new StandInServer.Failure("没有上传文件");
    }
}
