/* Stand-in for the app's server: its in-memory state, which the endpoint groups read and change. Tests seed it directly. */
package com.sankuai.ngboss.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /** Comment types by type key, in the order they were added. */
    public final Map<String, CommentType> comments = new LinkedHashMap<>();

    public final List<Message> messages = new ArrayList<>();

    /** Back to an empty server; each group's state is cleared here. */
    public synchronized void reset() {
        comments.clear();
        messages.clear();
    }
}
