// Odd name of the thread that Kotlin's kotlin.concurrent.thread { } makes: a Thread that runs the block.
package g7;

import kotlin.jvm.functions.Function0;

public class BackgroundThread extends Thread {
    private final Function0<?> block;

    public BackgroundThread(Function0<?> block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
