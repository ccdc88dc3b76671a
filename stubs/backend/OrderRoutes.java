// Stand-in for the backend's order endpoints, part of StandInServer: the orders of each account are
// kept in memory as the JSON objects that the app's list and detail beans read.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderRoutes {
    /** One order: its number, the phone of its account, and its fields (expressStatus among them). */
    public static final class Order {
        public final String orderNo;
        public final String phone;
        public final JsonObject fields;

        Order(String orderNo, String phone, JsonObject fields) {
            this.orderNo = orderNo;
            this.phone = phone;
            this.fields = fields;
        }

        public String status() {
            return fields.has("expressStatus") ? fields.get("expressStatus").getAsString() : null;
        }
    }

    /** Orders by number, oldest first. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private long next = 1;

    private OrderRoutes() {
    }

    private static final Map<StandInServer, OrderRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The order state of the stand-in S (tests and the start command read and set it here). */
    public static OrderRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public static void install(StandInServer s) {
        OrderRoutes o = new OrderRoutes();
        OF.put(s, o);
    }

    /** Keeps a new order of PHONE's account with FIELDS; gives it its number (orderNo, id). */
    public synchronized Order add(String phone, JsonObject fields) {
        String no = "SC" + System.currentTimeMillis() + String.format("%04d", next++ % 10000);
        fields.addProperty("orderNo", no);
        fields.addProperty("id", no);
        Order order = new Order(no, phone, fields);
        orders.put(no, order);
        return order;
    }

    /** PHONE's orders, newest first. */
    public synchronized List<Order> of(String phone) {
        List<Order> out = new ArrayList<>();
        for (Order order : orders.values()) if (order.phone.equals(phone)) out.add(0, order);
        return out;
    }
}
