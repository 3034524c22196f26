/*
 * Backend stand-in server: handlers of the AI assistant (AI host): the streamed answer
 * (api/ai/schoolChat, server-sent events), the user's conversations (api/ai/getChatList,
 * getChatDetail, deleteChat) kept in memory, and the assistant's picture upload
 * (sm/upload/oldUploadImage). An answer is composed from the question: it repeats the question,
 * names the pictures sent with it, and lists the goods of the catalogue whose titles share words
 * with it; it streams in small pieces, and a round the app stops is kept as interrupted.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

final class AiRoutes extends Handlers {
    /** Round status as the app reads it: 0 answered, 1 interrupted, 2 still streaming. */
    private static final int ANSWERED = 0;
    private static final int INTERRUPTED = 1;
    private static final int STREAMING = 2;
    private static final int PIECE = 4;
    private static final long PIECE_DELAY_MS = 15;
    private static final int MAX_GOODS = 3;

    /** One question and its answer. */
    private static final class Round {
        String aiChatId;
        int chatType;
        String question;
        JsonArray files;
        StringBuilder reasoning = new StringBuilder();
        StringBuilder answer = new StringBuilder();
        int status = STREAMING;
    }

    /** One conversation of a user; rounds oldest first. */
    private static final class Chat {
        String batchNumId;
        String createTime;
        final List<Round> rounds = new ArrayList<>();
    }

    /** userId -> batchNumId -> conversation, oldest first */
    private final Map<String, LinkedHashMap<String, Chat>> chats = new HashMap<>();

    AiRoutes(Routes routes) {
        super(routes);
        auth("api/ai/schoolChat", this::schoolChat);
        auth("api/ai/getChatList", this::chatList);
        auth("api/ai/getChatDetail", this::chatDetail);
        auth("api/ai/deleteChat", this::deleteChat);
        auth("sm/upload/oldUploadImage", this::upload);
    }

    private LinkedHashMap<String, Chat> chatsOf(String userId) {
        return chats.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private Chat chat(Req r) {
        Chat c = chatsOf(r.userId).get(r.str("batchNumId"));
        if (c == null) throw new Fail(BAD_REQUEST, "会话不存在");
        return c;
    }

    /**
     * Starts a round in the conversation named by batchNumId (a new one when empty) and answers it
     * as a stream of chat-completion chunks: the reasoning first, then the answer, then [DONE].
     */
    private Object schoolChat(Req r) {
        JsonArray messages = r.p.has("messages") ? r.p.getAsJsonArray("messages") : new JsonArray();
        JsonObject asked = messages.size() == 0 ? new JsonObject() : messages.get(0).getAsJsonObject();
        String question = str(asked, "content").trim();
        JsonArray files = asked.has("fileList") && asked.get("fileList").isJsonArray()
                ? asked.getAsJsonArray("fileList") : new JsonArray();
        if (question.isEmpty() && files.size() == 0) throw new Fail(BAD_REQUEST, "请输入问题");
        Chat chat;
        if (r.str("batchNumId").isEmpty()) {
            chat = new Chat();
            chat.batchNumId = s.nextId("chat");
            chat.createTime = LocalDateTime.now().format(TIME);
            chatsOf(r.userId).put(chat.batchNumId, chat);
        } else {
            chat = chat(r);
        }
        Round round = new Round();
        round.aiChatId = s.nextId(chat.batchNumId + "-");
        round.chatType = files.size() == 0 ? 1 : 2;
        round.question = question;
        round.files = files;
        chat.rounds.add(round);
        String reasoning = reasoning(question, files);
        String answer = answer(question, files, chat.rounds.size());
        String batchNumId = chat.batchNumId;
        return (StubServer.EventStream) out -> {
            boolean done = false;
            try {
                for (int i = 0; i < reasoning.length(); i += PIECE) {
                    String piece = reasoning.substring(i, Math.min(reasoning.length(), i + PIECE));
                    event(out, chunk(batchNumId, round.aiChatId, "", piece, null));
                    synchronized (s) { round.reasoning.append(piece); }
                }
                for (int i = 0; i < answer.length(); i += PIECE) {
                    String piece = answer.substring(i, Math.min(answer.length(), i + PIECE));
                    boolean last = i + PIECE >= answer.length();
                    event(out, chunk(batchNumId, round.aiChatId, piece, "", last ? "stop" : null));
                    synchronized (s) { round.answer.append(piece); }
                }
                send(out, "[DONE]");
                done = true;
            } finally {
                synchronized (s) { round.status = done ? ANSWERED : INTERRUPTED; }
            }
        };
    }

    private static String reasoning(String question, JsonArray files) {
        StringBuilder b = new StringBuilder("问题：「").append(question).append("」");
        if (files.size() > 0) b.append("，附图 ").append(files.size()).append(" 张");
        return b.append("。").toString();
    }

    /** The answer: the question repeated, the pictures named, the catalogue's related goods. */
    private String answer(String question, JsonArray files, int roundNo) {
        StringBuilder b = new StringBuilder();
        if (!question.isEmpty()) b.append("**你的问题**：").append(question).append("\n\n");
        if (files.size() > 0) {
            b.append("你发送了 ").append(files.size()).append(" 张图片：\n\n");
            int n = 1;
            for (JsonElement f : files) {
                JsonObject o = f.getAsJsonObject();
                String name = str(o, "fileName").isEmpty() ? str(o, "url") : str(o, "fileName");
                b.append(n++).append(". ").append(name).append("\n");
            }
            b.append("\n");
        }
        List<JsonObject> related = related(question);
        if (related.isEmpty()) {
            b.append("商品库中没有与「").append(question).append("」相关的商品。");
        } else {
            b.append("**相关商品**：\n\n");
            for (JsonObject g : related) {
                b.append("- ").append(str(g, "title")).append("：￥").append(lowestPrice(g)).append(" 起\n");
            }
        }
        return b.append("\n\n（本次对话第 ").append(roundNo).append(" 轮）").toString();
    }

    /** Goods whose titles share two-character words with the question, most shared first. */
    private List<JsonObject> related(String question) {
        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Integer> score = new HashMap<>();
        for (JsonObject g : s.goods.values()) {
            String title = str(g, "title");
            int shared = 0;
            for (int i = 0; i + 2 <= title.length(); i++) {
                if (question.contains(title.substring(i, i + 2))) shared++;
            }
            if (shared > 0) {
                score.put(g, shared);
                found.add(g);
            }
        }
        found.sort((a, b) -> score.get(b) - score.get(a));
        return found.subList(0, Math.min(MAX_GOODS, found.size()));
    }

    private static String lowestPrice(JsonObject g) {
        BigDecimal low = null;
        for (JsonElement k : g.getAsJsonArray("skus")) {
            BigDecimal p = new BigDecimal(str(k.getAsJsonObject(), "price"));
            if (low == null || p.compareTo(low) < 0) low = p;
        }
        return low == null ? "" : money(low);
    }

    private static JsonObject chunk(String batchNumId, String aiChatId, String content, String reasoning, String finish) {
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", content);
        message.addProperty("reasoning_content", reasoning);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", finish);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject o = new JsonObject();
        o.addProperty("id", aiChatId);
        o.addProperty("object", "chat.completion.chunk");
        o.addProperty("created", System.currentTimeMillis() / 1000);
        o.addProperty("model", "stub-echo");
        o.addProperty("batchNumId", batchNumId);
        o.add("choices", choices);
        return o;
    }

    private static void event(OutputStream out, JsonObject data) throws IOException {
        send(out, StubServer.GSON.toJson(data));
        try {
            Thread.sleep(PIECE_DELAY_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("stopped", e);
        }
    }

    private static void send(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** The user's conversations, newest first, each titled by its first question. */
    private Object chatList(Req r) {
        List<Chat> all = new ArrayList<>(chatsOf(r.userId).values());
        java.util.Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (Chat c : all) {
            Round first = c.rounds.get(0);
            JsonObject o = new JsonObject();
            o.addProperty("batchNumId", c.batchNumId);
            o.addProperty("question", first.question);
            o.add("fileList", first.files.deepCopy());
            o.addProperty("createTime", c.createTime);
            o.addProperty("chatType", first.chatType);
            list.add(o);
        }
        r.total = list.size();
        return page(list, r.integer("currentPage", 1), r.integer("pageSize", 10));
    }

    /**
     * A page of a conversation's rounds, newest first: those before the round aiChatId names (all
     * when it is empty), at most pageSize; aiChatId of the answer is the conversation's latest round.
     */
    private Object chatDetail(Req r) {
        Chat c = chat(r);
        String before = r.str("aiChatId");
        int size = r.integer("pageSize", 10);
        int end = c.rounds.size();
        if (!before.isEmpty()) {
            end = 0;
            while (end < c.rounds.size() && !c.rounds.get(end).aiChatId.equals(before)) end++;
        }
        JsonArray rounds = new JsonArray();
        for (int i = end - 1; i >= 0 && rounds.size() < size; i--) rounds.add(round(c.rounds.get(i)));
        JsonObject out = new JsonObject();
        out.addProperty("batchNumId", c.batchNumId);
        out.addProperty("aiChatId", c.rounds.get(c.rounds.size() - 1).aiChatId);
        out.add("messages", rounds);
        return out;
    }

    private static JsonObject round(Round round) {
        JsonObject user = new JsonObject();
        user.addProperty("role", "user");
        user.addProperty("content", round.question);
        user.add("fileList", round.files.deepCopy());
        JsonObject assistant = new JsonObject();
        assistant.addProperty("role", "assistant");
        assistant.addProperty("content", round.answer.toString());
        assistant.addProperty("reasoning_content", round.reasoning.toString());
        JsonArray messages = new JsonArray();
        messages.add(user);
        messages.add(assistant);
        JsonObject o = new JsonObject();
        o.add("messages", messages);
        o.addProperty("aiChatId", round.aiChatId);
        o.addProperty("status", round.status);
        o.addProperty("chatType", round.chatType);
        return o;
    }

    private Object deleteChat(Req r) {
        chatsOf(r.userId).remove(chat(r).batchNumId);
        return true;
    }

    /** A picture for a question: kept under /files/, its address returned. */
    private Object upload(Req r) {
        if (r.files.isEmpty()) throw new Fail(BAD_REQUEST, "没有文件");
        String id = s.nextId("ai") + ".png";
        s.files.put(id, r.files.values().iterator().next());
        return "https://" + r.host + "/files/" + id;
    }
}
