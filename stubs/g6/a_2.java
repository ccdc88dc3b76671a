// Minified name of RxLifecycle 2's RxAppCompatActivity (BaseCoreActivity's base; none of its own members is used): is one.
package g6;

public class a_2 extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity {
}
