/* Stand-in for the app's server: its in-memory state, which the endpoint groups read and change. Tests seed it directly. */
package com.sankuai.ngboss.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServerState {

    /** A store's comment (remark) type: its key, shown name and preset remarks. */
    public static final class CommentType {
        public String type;
        public String name;
        public List<String> comments = new ArrayList<>();

        public CommentType(String type, String name, List<String> comments) {
            this.type = type;
            this.name = name;
            this.comments = new ArrayList<>(comments);
        }
    }

    /** A merchant message: its type and read status. */
    public static final class Message {
        public final int type;
        public int status;

        public Message(int type, int status) {
            this.type = type;
            this.status = status;
        }
    }

    /** A protocol template that accounts sign in a scene (login: scene 23, biz line 600). */
    public static final class ProtocolTemplate {
        public final long id;
        public final int type;
        public final String title;
        public final String version;
        public final String url;
        final transient int bizLine;
        final transient int sceneId;

        public ProtocolTemplate(long id, int type, String title, String version, String url, int bizLine, int sceneId) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.version = version;
            this.url = url;
            this.bizLine = bizLine;
            this.sceneId = sceneId;
        }
    }

    /** A report of the account: its name and the permission code that opens it. */
    public static final class Report {
        public final String name;
        public final int permissionCode;
        /** The app link that opens it, if any. */
        public String url;

        public Report(String name, int permissionCode) {
            this.name = name;
            this.permissionCode = permissionCode;
        }
    }

    /** Comment types by type key, in the order they were added. */
    public final Map<String, CommentType> comments = new LinkedHashMap<>();

    public final List<Message> messages = new ArrayList<>();

    public final List<ProtocolTemplate> protocols = new ArrayList<>();

    /** Operation codes the account may use in the app. */
    public final List<Integer> operations = new ArrayList<>();

    /** Permission codes the account holds. */
    public final Set<Integer> permissions = new HashSet<>();

    /** A/B experiment key to the strategy this merchant is given; a key not held is not in it. */
    public final Map<String, String> abStrategies = new HashMap<>();

    /** The remote-config service's configs: type to its JSON text (Horn stand-in). */
    public final Map<String, String> remoteConfigs = new HashMap<>();

    /** Menu categories by page code: category name -> its menu items (each a field map). */
    public final Map<Integer, Map<String, List<Map<String, Object>>>> menus = new HashMap<>();

    /** POS version by poi id. */
    public final Map<String, String> posVersions = new LinkedHashMap<>();

    /** By poi id, the features its POS version can't run and where each sends the user: {code, url}. */
    public final Map<String, List<Map<String, Object>>> replacements = new LinkedHashMap<>();

    public final List<Report> reports = new ArrayList<>();

    /** The store's business modes (1 one mode, 2 several). */
    public int businessModes = 1;

    /** The store's business settings by name (boxChargeTypeSetting, lunchBoxSetting), as the app saved them. */
    public final Map<String, com.google.gson.JsonObject> businessSettings = new LinkedHashMap<>();

    /** The store's other prices (goods/other-price/config): on at status 1, their kinds ({title, code, type}), display categories. */
    public int otherPriceStatus;
    public final List<Map<String, Object>> otherPriceItems = new ArrayList<>();
    public boolean displayCategoryEnabled;

    /** Since when the merchant's data can be queried (ms); reports range from it to now. */
    public long dataSince = System.currentTimeMillis();

    /** Template ids signed, by the token of the account that signed them ("" without one). */
    public final Map<String, Set<Long>> signedProtocols = new HashMap<>();

    /** Back to an empty server; each group's state is cleared here. */
    public synchronized void reset() {
        comments.clear();
        messages.clear();
        protocols.clear();
        operations.clear();
        permissions.clear();
        abStrategies.clear();
        remoteConfigs.clear();
        menus.clear();
        posVersions.clear();
        replacements.clear();
        businessModes = 1;
        businessSettings.clear();
        otherPriceStatus = 0;
        otherPriceItems.clear();
        displayCategoryEnabled = false;
        dataSince = System.currentTimeMillis();
        reports.clear();
        signedProtocols.clear();
        groupResets.forEach(Runnable::run);
    }

    /** What each endpoint group that keeps its state beside this one does on reset. */
    private final List<Runnable> groupResets = new ArrayList<>();

    public synchronized void onReset(Runnable groupReset) {
        groupResets.add(groupReset);
    }

    /**
     * Puts a group's state object back as a new one starts, in place (the group's handlers hold
     * it): each field takes the new one's value, collections their contents.
     */
    @SuppressWarnings("unchecked")
    public static void renew(Object state, Object fresh) {
        for (java.lang.reflect.Field field : state.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(state);
                if (value instanceof Map) {
                    ((Map<Object, Object>) value).clear();
                    ((Map<Object, Object>) value).putAll((Map<Object, Object>) field.get(fresh));
                } else if (value instanceof java.util.Collection) {
                    ((java.util.Collection<Object>) value).clear();
                    ((java.util.Collection<Object>) value).addAll((java.util.Collection<Object>) field.get(fresh));
                } else {
                    field.set(state, field.get(fresh));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
