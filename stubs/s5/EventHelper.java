// Stand-in for a minified event-bus holder (s5.EventHelper): hands on to the served org.greenrobot.eventbus.EventBus.
package s5;

public final class EventHelper {
    public static org.greenrobot.eventbus.EventBus getInstance() { return org.greenrobot.eventbus.EventBus.getDefault(); }
}
