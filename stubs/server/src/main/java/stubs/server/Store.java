/*
 * Stand-in for the back-end server of the app, written from the app's calls (see
 * shared/ref/SERVERS.md). This file holds the state the stand-in keeps and the seeding API that
 * tests and StandInServer.main use: users, groups, forms, tasks, submissions, look-up lists,
 * directory and profile data, tokens, icons, runtime packages, SQL tables, data sources and push
 * registrations. Everything lives in memory; a data folder, when given, also receives every
 * submission as files.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class Store {
    /** The server kinds of the app (Enums.AuthenticationType without the retired BelderoLive). */
    public enum Kind { CORPORATE, FBA, O365, SPFX, NWC }

    /** Classic = XML form rendered natively; RESPONSIVE = runtime JSON (Cobalt for O365/SPFx/on-prem, Nwc for NWC). */
    public enum Schema { CLASSIC, RESPONSIVE }

    public static class User {
        public String name, password, email, displayName, id, identity, jobTitle = "";
        public final Set<String> groups = new LinkedHashSet<>();
        /** User-profile properties answered by UserProfileLookup (case-insensitive keys). */
        public final Map<String, String> profile = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    public static class Group {
        public String name, id, email = "", type = "secgroup";
    }

    public static class Attachment {
        public String id, fileName;
        public byte[] data;
        public boolean readOnly;
    }

    public abstract static class Item {
        public String id, name, description = "", category = "", icon = "", definition = "";
        public Schema schema = Schema.CLASSIC;
        public EnumSet<Kind> kinds = EnumSet.allOf(Kind.class);
        public boolean useServerTimeZone, favourite;
        long createdSeq, changedSeq;
        boolean deleted;
    }

    public static class Form extends Item {
        public boolean attachmentRequired;
        public String formType;
    }

    public static class Task extends Item {
        public String assignedTo, workflow = "", initiator = "", priority = "Normal", status = "Not Started", outcome,
                emailBody = "", groupTitle = "", author = "", editor = "", workflowId, workflowPublishedId, taskFormId, completedBy;
        public Instant created = Instant.now(), modified = Instant.now(), due, start;
        public final List<String> outcomes = new ArrayList<>();
        public final List<Attachment> attachments = new ArrayList<>();
        public boolean completed;
        final Set<String> seenBy = new LinkedHashSet<>();
    }

    /** What the app sent when it submitted a form or responded to a task. */
    public static class Submission {
        public String id, itemId, user, correlationId, contentType, outcome;
        public boolean task;
        public Kind kind;
        public byte[] body;
        /** formdata.json of a zip package, or the JSON body itself. */
        public String formData;
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public Instant at = Instant.now();
    }

    /** An attachment container (O365), instance token or upload session (NWC), holding uploads until the submit. */
    static class Upload {
        String token, user;
        final Map<String, byte[]> files = new LinkedHashMap<>();
    }

    public static class LookupList {
        public String id, title;
        public final List<Map<String, Object>> rows = new ArrayList<>();
        long version = 1;
    }

    public static class PushRegistration {
        public String installationId, handle, platform, tenantType, user, registrationId, tenantId;
    }

    /** A message the stand-in would hand to the push service (FCM data payload). */
    public static class PushMessage {
        public String handle;
        public final Map<String, String> data = new LinkedHashMap<>();
    }

    static class Runtime {
        String version, mobileAppVersion;
        byte[] zip;
    }

    static class Session {
        String token;
        User user;
        Kind kind;
    }

    final String epoch = Long.toString(System.currentTimeMillis(), 36);
    long seq;
    public String tenantId = "stand-in-tenant";
    public Path dataDir;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Form> forms = new LinkedHashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final List<Submission> submissions = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<String, LookupList> lists = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, byte[]> icons = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<Kind, TreeMap<String, Runtime>> runtimes = new LinkedHashMap<>();
    final Map<String, JsonElement> dataSources = new LinkedHashMap<>();
    final Map<String, PushRegistration> pushRegistrations = new LinkedHashMap<>();
    final List<PushMessage> pushOutbox = new ArrayList<>();
    final List<JsonObject> pinResets = new ArrayList<>();
    final MiniSql sql = new MiniSql();

    // ---------------------------------------------------------------- seeding API

    public synchronized User addUser(String name, String password, String email, String displayName) {
        User u = new User();
        u.name = name;
        u.password = password;
        u.email = email != null ? email : name + "@stand-in.test";
        u.displayName = displayName != null ? displayName : name;
        u.id = Integer.toString(users.size() + 1);
        u.identity = UUID.nameUUIDFromBytes(name.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)).toString();
        users.put(name.toLowerCase(Locale.ROOT), u);
        return u;
    }

    public synchronized Group addGroup(String name, String type, String... members) {
        Group g = new Group();
        g.name = name;
        g.id = Integer.toString(1000 + groups.size());
        if (type != null) g.type = type;
        groups.put(name.toLowerCase(Locale.ROOT), g);
        for (String m : members) {
            User u = user(m);
            if (u != null) u.groups.add(name);
        }
        return g;
    }

    public synchronized void setProfile(String user, String property, String value) {
        user(user).profile.put(property, value);
    }

    /** Adds or replaces a form; a replaced form is reported to the app as updated. */
    public synchronized Form addForm(String id, String name, Schema schema, String definition, Kind... kinds) {
        Form f = new Form();
        fill(f, id, name, schema, definition, kinds);
        Form old = forms.put(id, f);
        stamp(f, old);
        return f;
    }

    public synchronized void removeForm(String id) {
        Form f = forms.get(id);
        if (f != null && !f.deleted) {
            f.deleted = true;
            f.changedSeq = ++seq;
        }
    }

    /** Adds or replaces a task assigned to a user or group name; outcomes are the choices of its decision control. */
    public synchronized Task addTask(String id, String name, String assignedTo, Schema schema, String definition, String... outcomes) {
        Task t = new Task();
        fill(t, id, name, schema, definition, new Kind[0]);
        t.assignedTo = assignedTo;
        Collections.addAll(t.outcomes, outcomes);
        Task old = tasks.put(id, t);
        stamp(t, old);
        if (old != null) t.seenBy.addAll(old.seenBy);
        notifyNewTask(t);
        return t;
    }

    public synchronized Attachment addTaskAttachment(String taskId, String fileName, byte[] data, boolean readOnly) {
        Task t = tasks.get(taskId);
        Attachment a = new Attachment();
        a.id = taskId + "-att-" + (t.attachments.size() + 1);
        a.fileName = fileName;
        a.data = data;
        a.readOnly = readOnly;
        t.attachments.add(a);
        touch(t);
        return a;
    }

    public synchronized void reassignTask(String taskId, String assignedTo) {
        Task t = tasks.get(taskId);
        t.assignedTo = assignedTo;
        touch(t);
        notifyNewTask(t);
    }

    public synchronized void removeTask(String id) {
        Task t = tasks.get(id);
        if (t != null && !t.deleted) {
            t.deleted = true;
            t.changedSeq = ++seq;
        }
    }

    /** Marks an item as changed after its public fields were edited, so delta lists report it. */
    public synchronized void touch(Item item) {
        item.changedSeq = ++seq;
        if (item instanceof Task) ((Task) item).modified = Instant.now();
    }

    public synchronized LookupList addLookupList(String id, String title) {
        LookupList l = new LookupList();
        l.id = id;
        l.title = title != null ? title : id;
        lists.put(id.toLowerCase(Locale.ROOT), l);
        return l;
    }

    /** Adds an item with the Title/Label column and the FilterValue column that classic look-ups read. */
    public synchronized void addLookupItem(String listId, String itemId, String label, String... filterValues) {
        Map<String, Object> row = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        row.put("Title", label);
        row.put("FilterValue", new ArrayList<>(List.of(filterValues)));
        addLookupRow(listId, itemId, row);
    }

    /** Adds an item with any columns (as a responsive look-up reads them by column name). */
    public synchronized void addLookupRow(String listId, String itemId, Map<String, Object> columns) {
        LookupList l = lists.get(listId.toLowerCase(Locale.ROOT));
        if (l == null) l = addLookupList(listId, listId);
        Map<String, Object> row = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        row.putAll(columns);
        row.put("ID", itemId);
        l.rows.add(row);
        l.version++;
    }

    public synchronized void addIcon(String name, byte[] data) { icons.put(name, data); }

    /** A file served as is at the given path (images that forms link to, pages shown in frames). */
    public synchronized void addFile(String path, byte[] data) { files.put(path.startsWith("/") ? path : "/" + path, data); }

    /** A form-runtime package of one kind; the highest version is "latest". */
    public synchronized void addRuntime(Kind kind, String version, byte[] zip, String mobileAppVersion) {
        Runtime r = new Runtime();
        r.version = version;
        r.zip = zip;
        r.mobileAppVersion = mobileAppVersion;
        runtimes.computeIfAbsent(kind, k -> new TreeMap<>(Store::compareVersions)).put(version, r);
    }

    public synchronized void addSqlTable(String name, List<Map<String, Object>> rows) { sql.addTable(name, rows); }

    /** A stored procedure is a SELECT whose @names are bound from the request's parameters. */
    public synchronized void addStoredProcedure(String name, String select) { sql.addProcedure(name, select); }

    /** A data source (NWC) answering with these records, filtered by the request body's fields. */
    public synchronized void addDataSource(String id, JsonElement records) { dataSources.put(id, records); }

    /** Accepts a fixed bearer/FBA token for a user (for accounts made without a sign-in exchange). */
    public synchronized void addToken(String token, String user, Kind kind) {
        Session s = new Session();
        s.token = token;
        s.user = user(user);
        s.kind = kind;
        sessions.put(token, s);
    }

    // ---------------------------------------------------------------- inspection

    public synchronized List<Submission> submissions() { return new ArrayList<>(submissions); }
    public synchronized Task task(String id) { return tasks.get(id); }
    public synchronized Form form(String id) { return forms.get(id); }
    public synchronized List<PushRegistration> pushRegistrations() { return new ArrayList<>(pushRegistrations.values()); }
    public synchronized List<PushMessage> pushOutbox() { return new ArrayList<>(pushOutbox); }
    public synchronized List<JsonObject> pinResets() { return new ArrayList<>(pinResets); }

    // ---------------------------------------------------------------- domain rules used by the server

    /** Finds a user by name, DOMAIN\name, claims login (i:0#.w|name), e-mail, identity or id. */
    public synchronized User user(String any) {
        if (any == null) return null;
        String k = any.trim().toLowerCase(Locale.ROOT);
        if (k.contains("|")) k = k.substring(k.lastIndexOf('|') + 1);
        if (k.contains("\\")) k = k.substring(k.lastIndexOf('\\') + 1);
        User u = users.get(k);
        if (u != null) return u;
        for (User c : users.values())
            if (k.equalsIgnoreCase(c.email) || k.equalsIgnoreCase(c.identity) || k.equals(c.id)) return c;
        return null;
    }

    synchronized User checkPassword(String name, String password) {
        User u = user(name);
        return u != null && u.password != null && u.password.equals(password) ? u : null;
    }

    synchronized Session issueToken(User u, Kind kind, String token) {
        Session s = new Session();
        s.token = token;
        s.user = u;
        s.kind = kind;
        sessions.put(token, s);
        return s;
    }

    synchronized User userForToken(String token) {
        Session s = token == null ? null : sessions.get(token.trim());
        return s == null ? null : s.user;
    }

    synchronized boolean visible(Task t, User u) {
        if (t.assignedTo == null || u == null) return false;
        if (user(t.assignedTo) == u) return true;
        for (String g : u.groups) if (g.equalsIgnoreCase(t.assignedTo)) return true;
        return false;
    }

    String token() { return epoch + "." + seq; }

    /** The sequence number carried by a delta token of this server run, or -1 when it is none of ours. */
    long tokenSeq(String token) {
        if (token == null || !token.startsWith(epoch + ".")) return -1;
        try {
            return Long.parseLong(token.substring(epoch.length() + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The delta list of forms or tasks for a user of a kind: every live item as Inserted (1) on a
     * first call, later only what changed since the token (1 new, 2 changed, 3 gone). Null means
     * "nothing changed" (304).
     */
    synchronized JsonArray itemList(boolean ofTasks, Kind kind, User u, String token) {
        long since = tokenSeq(token);
        JsonArray out = new JsonArray();
        for (Item it : ofTasks ? tasks.values() : forms.values()) {
            if (!it.kinds.contains(kind)) continue;
            boolean live = !it.deleted;
            if (it instanceof Task) {
                Task t = (Task) it;
                live = live && !t.completed && visible(t, u);
                if (live) t.seenBy.add(u.name);
                else if (!t.seenBy.contains(u.name)) continue;
            }
            int state;
            if (since < 0) {
                if (!live) continue;
                state = 1;
            } else {
                if (it.changedSeq <= since) continue;
                if (!live) state = 3;
                else state = it.createdSeq > since ? 1 : 2;
            }
            JsonObject o = new JsonObject();
            o.addProperty("ItemId", it.id);
            o.addProperty("State", state);
            if (kind != Kind.NWC) o.addProperty("SchemaType", it.schema == Schema.CLASSIC ? "2" : "1");
            o.addProperty("Favourite", it.favourite);
            if (it instanceof Task) {
                Task t = (Task) it;
                if (t.workflowId != null) o.addProperty("WorkflowId", t.workflowId);
                if (t.workflowPublishedId != null) o.addProperty("WorkflowPublishedId", t.workflowPublishedId);
                if (t.taskFormId != null) o.addProperty("FormId", t.taskFormId);
            }
            out.add(o);
        }
        return since >= 0 && out.size() == 0 ? null : out;
    }

    /**
     * Records a submission. For a task it also works out the chosen outcome (the submitted value
     * that equals one of the task's outcomes) and completes the task. Returns an error text, or
     * null on success; "409" when the task was already completed.
     */
    synchronized String submit(Submission s) {
        if (s.task) {
            Task t = tasks.get(s.itemId);
            if (t == null || t.deleted) return "404";
            if (t.completed) return "409";
            if (!visible(t, user(s.user))) return "403";
            if (!t.outcomes.isEmpty()) {
                s.outcome = findOutcome(s.formData != null ? JsonParser.parseString(s.formData) : null, t.outcomes);
                if (s.outcome == null) return "No outcome was chosen for task " + t.id;
            }
            t.completed = true;
            t.outcome = s.outcome;
            t.completedBy = s.user;
            t.status = "Completed";
            touch(t);
        } else {
            Form f = forms.get(s.itemId);
            if (f == null || f.deleted) return "404";
            if (f.attachmentRequired && s.files.isEmpty()) return "This form needs an attachment";
        }
        s.id = Integer.toString(submissions.size() + 1);
        submissions.add(s);
        persist(s);
        return null;
    }

    private static String findOutcome(JsonElement e, List<String> outcomes) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            for (String o : outcomes) if (o.equalsIgnoreCase(e.getAsString().trim())) return o;
            return null;
        }
        List<JsonElement> children = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(children::add);
        else e.getAsJsonObject().entrySet().forEach(x -> children.add(x.getValue()));
        for (JsonElement c : children) {
            String o = findOutcome(c, outcomes);
            if (o != null) return o;
        }
        return null;
    }

    synchronized Upload newUpload(User u) {
        Upload up = new Upload();
        up.token = UUID.randomUUID().toString();
        up.user = u.name;
        uploads.put(up.token, up);
        return up;
    }

    /** Files uploaded for a task response (NWC) before the response itself arrives. */
    synchronized Upload taskUpload(String taskId, User u) {
        return uploads.computeIfAbsent("task:" + taskId + ":" + u.name, k -> {
            Upload up = new Upload();
            up.token = k;
            up.user = u.name;
            return up;
        });
    }

    /** The upload container with this token if it belongs to the user. */
    synchronized Upload upload(String token, User u) {
        Upload up = token == null ? null : uploads.get(token.trim());
        return up != null && up.user.equals(u.name) ? up : null;
    }

    synchronized Attachment attachment(String id) {
        for (Task t : tasks.values()) for (Attachment a : t.attachments) if (a.id.equals(id)) return a;
        return null;
    }

    synchronized LookupList list(String idOrTitle) {
        if (idOrTitle == null) return null;
        LookupList l = lists.get(idOrTitle.toLowerCase(Locale.ROOT));
        if (l != null) return l;
        String k = idOrTitle.replaceAll("[{}]", "");
        for (LookupList c : lists.values()) if (c.title.equalsIgnoreCase(idOrTitle) || c.id.replaceAll("[{}]", "").equalsIgnoreCase(k)) return c;
        return null;
    }

    synchronized Runtime runtime(Kind kind, String version) {
        TreeMap<String, Runtime> m = runtimes.get(kind);
        if (m == null || m.isEmpty()) return null;
        return version == null || version.equalsIgnoreCase("latest") ? m.lastEntry().getValue() : m.get(version);
    }

    synchronized PushRegistration register(String installationId, JsonObject body, User u) {
        PushRegistration r = pushRegistrations.computeIfAbsent(installationId, k -> new PushRegistration());
        r.installationId = installationId;
        r.handle = str(body, "Handle");
        r.platform = str(body, "Platform");
        r.tenantType = str(body, "TenantType");
        r.user = u != null ? u.name : null;
        if (r.registrationId == null) r.registrationId = UUID.randomUUID().toString();
        r.tenantId = tenantId;
        return r;
    }

    synchronized boolean unregister(String installationId) { return pushRegistrations.remove(installationId) != null; }

    /** Queues a "NewTask" push message to every registration of the users who can see the task. */
    private void notifyNewTask(Task t) {
        for (PushRegistration r : pushRegistrations.values()) {
            if (r.handle == null || !visible(t, user(r.user))) continue;
            PushMessage m = new PushMessage();
            m.handle = r.handle;
            m.data.put("belderoPush", "NewTask");
            m.data.put("taskId", t.id);
            m.data.put("tenantId", r.tenantId);
            m.data.put("correlationId", UUID.randomUUID().toString());
            m.data.put("title", t.name);
            m.data.put("body", t.description);
            m.data.put("hasAttachments", Boolean.toString(!t.attachments.isEmpty()));
            m.data.put("initiator", t.initiator);
            m.data.put("priority", t.priority);
            m.data.put("workflowName", t.workflow);
            m.data.put("createdDate", t.created.toString());
            m.data.put("modifiedDate", t.modified.toString());
            if (t.due != null) m.data.put("dueDate", t.due.toString());
            m.data.put("sentTime", Instant.now().toString());
            pushOutbox.add(m);
        }
    }

    /** Queues the "Diagnostics" reply to a test push, carrying the request's correlation id (a new one when it sent none). */
    synchronized PushMessage testPush(String installationId, String correlationId) {
        PushRegistration r = pushRegistrations.get(installationId);
        if (r == null) return null;
        PushMessage m = new PushMessage();
        m.handle = r.handle;
        m.data.put("belderoPush", "Diagnostics");
        m.data.put("correlationId", correlationId != null ? correlationId : UUID.randomUUID().toString());
        pushOutbox.add(m);
        return m;
    }

    // ---------------------------------------------------------------- helpers

    private void fill(Item it, String id, String name, Schema schema, String definition, Kind[] kinds) {
        it.id = id;
        it.name = name;
        it.schema = schema != null ? schema : Schema.CLASSIC;
        it.definition = definition != null ? definition : "";
        if (kinds.length > 0) it.kinds = EnumSet.copyOf(List.of(kinds));
    }

    private void stamp(Item it, Item old) {
        it.changedSeq = ++seq;
        it.createdSeq = old != null && !old.deleted ? old.createdSeq : it.changedSeq;
    }

    private void persist(Submission s) {
        if (dataDir == null) return;
        try {
            Path dir = dataDir.resolve("submissions").resolve(s.id + "-" + s.itemId.replaceAll("[^A-Za-z0-9._-]", "_"));
            Files.createDirectories(dir);
            JsonObject meta = new JsonObject();
            meta.addProperty("id", s.id);
            meta.addProperty("itemId", s.itemId);
            meta.addProperty("task", s.task);
            meta.addProperty("kind", String.valueOf(s.kind));
            meta.addProperty("user", s.user);
            meta.addProperty("correlationId", s.correlationId);
            meta.addProperty("contentType", s.contentType);
            meta.addProperty("outcome", s.outcome);
            meta.addProperty("at", s.at.toString());
            meta.add("headers", new Gson().toJsonTree(s.headers));
            meta.add("files", new Gson().toJsonTree(s.files.keySet()));
            Files.writeString(dir.resolve("submission.json"), meta.toString());
            Files.write(dir.resolve("body"), s.body);
            if (s.formData != null) Files.writeString(dir.resolve("formdata.json"), s.formData);
            for (Map.Entry<String, byte[]> f : s.files.entrySet())
                Files.write(dir.resolve(Path.of(f.getKey()).getFileName().toString()), f.getValue());
        } catch (IOException | RuntimeException e) {
            System.err.println("stand-in: could not write submission " + s.id + ": " + e);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    // ---------------------------------------------------------------- seeding from a data folder

    /**
     * Seeds from folder/seed.json: {"tenantId", "users":[{name,password,email,displayName,jobTitle,
     * groups:[],profile:{}}], "groups":[{name,type,members:[]}], "forms":[{id,name,schema:"classic"|
     * "responsive",definition|definitionFile,kinds:[],category,description,icon,attachmentRequired}],
     * "tasks":[{...form keys, assignedTo,outcomes:[],workflow,initiator,priority,due,workflowId,
     * workflowPublishedId,taskFormId,attachments:[{fileName,file,readOnly}]}], "lists":[{id,title,
     * items:[{id, columns...}]}], "icons":{name:file}, "files":{path:file}, "runtimes":[{kind,version,
     * file,mobileAppVersion}], "sqlTables":{name:[rows]}, "storedProcedures":{name:select},
     * "dataSources":{id:records}, "tokens":{token:user}}. File names are relative to the folder.
     */
    public synchronized void seed(Path folder) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(folder.resolve("seed.json"))).getAsJsonObject();
        if (root.has("tenantId")) tenantId = root.get("tenantId").getAsString();
        for (JsonElement e : arr(root, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(str(o, "name"), str(o, "password"), str(o, "email"), str(o, "displayName"));
            if (o.has("jobTitle")) u.jobTitle = str(o, "jobTitle");
            for (JsonElement g : arr(o, "groups")) u.groups.add(g.getAsString());
            if (o.has("profile")) for (Map.Entry<String, JsonElement> p : o.getAsJsonObject("profile").entrySet()) u.profile.put(p.getKey(), p.getValue().getAsString());
        }
        for (JsonElement e : arr(root, "groups")) {
            JsonObject o = e.getAsJsonObject();
            List<String> members = new ArrayList<>();
            for (JsonElement m : arr(o, "members")) members.add(m.getAsString());
            addGroup(str(o, "name"), str(o, "type"), members.toArray(new String[0]));
        }
        for (JsonElement e : arr(root, "forms")) {
            JsonObject o = e.getAsJsonObject();
            Form f = addForm(str(o, "id"), str(o, "name"), schema(o), definition(folder, o), kinds(o));
            itemFields(f, o);
            f.attachmentRequired = o.has("attachmentRequired") && o.get("attachmentRequired").getAsBoolean();
            f.formType = str(o, "formType");
        }
        for (JsonElement e : arr(root, "tasks")) {
            JsonObject o = e.getAsJsonObject();
            List<String> outcomes = new ArrayList<>();
            for (JsonElement x : arr(o, "outcomes")) outcomes.add(x.getAsString());
            Task t = addTask(str(o, "id"), str(o, "name"), str(o, "assignedTo"), schema(o), definition(folder, o), outcomes.toArray(new String[0]));
            itemFields(t, o);
            t.kinds = EnumSet.copyOf(List.of(kinds(o).length > 0 ? kinds(o) : Kind.values()));
            t.workflow = opt(o, "workflow", t.workflow);
            t.initiator = opt(o, "initiator", t.initiator);
            t.priority = opt(o, "priority", t.priority);
            t.emailBody = opt(o, "emailBody", t.emailBody);
            t.groupTitle = opt(o, "groupTitle", t.groupTitle);
            t.author = opt(o, "author", t.author);
            t.workflowId = opt(o, "workflowId", null);
            t.workflowPublishedId = opt(o, "workflowPublishedId", null);
            t.taskFormId = opt(o, "taskFormId", null);
            if (o.has("due")) t.due = Instant.parse(str(o, "due"));
            for (JsonElement a : arr(o, "attachments")) {
                JsonObject ao = a.getAsJsonObject();
                addTaskAttachment(t.id, str(ao, "fileName"), Files.readAllBytes(folder.resolve(str(ao, "file"))), ao.has("readOnly") && ao.get("readOnly").getAsBoolean());
            }
        }
        for (JsonElement e : arr(root, "lists")) {
            JsonObject o = e.getAsJsonObject();
            addLookupList(str(o, "id"), str(o, "title"));
            for (JsonElement it : arr(o, "items")) {
                Map<String, Object> cols = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> c : it.getAsJsonObject().entrySet())
                    cols.put(c.getKey(), c.getValue().isJsonArray() ? new Gson().fromJson(c.getValue(), List.class) : c.getValue().getAsString());
                addLookupRow(str(o, "id"), String.valueOf(cols.remove("id")), cols);
            }
        }
        for (Map.Entry<String, JsonElement> e : obj(root, "icons")) addIcon(e.getKey(), Files.readAllBytes(folder.resolve(e.getValue().getAsString())));
        for (Map.Entry<String, JsonElement> e : obj(root, "files")) addFile(e.getKey(), Files.readAllBytes(folder.resolve(e.getValue().getAsString())));
        for (JsonElement e : arr(root, "runtimes")) {
            JsonObject o = e.getAsJsonObject();
            addRuntime(Kind.valueOf(str(o, "kind").toUpperCase(Locale.ROOT)), str(o, "version"), Files.readAllBytes(folder.resolve(str(o, "file"))), str(o, "mobileAppVersion"));
        }
        for (Map.Entry<String, JsonElement> e : obj(root, "sqlTables")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(new Gson().fromJson(r, new TypeToken<Map<String, Object>>() { }.getType()));
            addSqlTable(e.getKey(), rows);
        }
        for (Map.Entry<String, JsonElement> e : obj(root, "storedProcedures")) addStoredProcedure(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : obj(root, "dataSources")) addDataSource(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : obj(root, "tokens")) addToken(e.getKey(), e.getValue().getAsString(), null);
    }

    private static void itemFields(Item it, JsonObject o) {
        if (o.has("description")) it.description = str(o, "description");
        if (o.has("category")) it.category = str(o, "category");
        if (o.has("icon")) it.icon = str(o, "icon");
        it.favourite = o.has("favourite") && o.get("favourite").getAsBoolean();
    }

    private static String opt(JsonObject o, String key, String fallback) {
        return o.has(key) ? str(o, key) : fallback;
    }

    private static Schema schema(JsonObject o) {
        return "responsive".equalsIgnoreCase(str(o, "schema")) ? Schema.RESPONSIVE : Schema.CLASSIC;
    }

    private static Kind[] kinds(JsonObject o) {
        List<Kind> k = new ArrayList<>();
        for (JsonElement e : arr(o, "kinds")) k.add(Kind.valueOf(e.getAsString().toUpperCase(Locale.ROOT)));
        return k.toArray(new Kind[0]);
    }

    private static String definition(Path folder, JsonObject o) throws IOException {
        if (o.has("definitionFile")) return Files.readString(folder.resolve(str(o, "definitionFile")));
        JsonElement d = o.get("definition");
        return d == null ? "" : d.isJsonPrimitive() ? d.getAsString() : d.toString();
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static Set<Map.Entry<String, JsonElement>> obj(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonObject(key).entrySet() : Collections.emptySet();
    }
}
