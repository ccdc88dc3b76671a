// Minified name of a library AppCompatActivity subclass (BaseCoreActivity's base; none of its own members is used): is an AppCompatActivity (h_2).
package g6;

public class a_2 extends androidx.appcompat.app.h_2 {
}
