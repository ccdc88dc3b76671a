// Stand-in for the backend's wallet endpoints, part of StandInServer: each account's balance (fen)
// and its records (recharges, order payments, refunds) are kept in memory.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WalletRoutes {
    /** One balance record: a signed amount in fen, its business type, and the order or recharge it belongs to. */
    public static final class Record {
        public final String phone;
        public final long fen;
        public final String businessType;
        public final String ref;
        public final long time = System.currentTimeMillis();

        Record(String phone, long fen, String businessType, String ref) {
            this.phone = phone;
            this.fen = fen;
            this.businessType = businessType;
            this.ref = ref;
        }
    }

    /** Balance in fen by phone. */
    public final Map<String, Long> balances = new ConcurrentHashMap<>();
    public final List<Record> records = new ArrayList<>();

    private WalletRoutes() {
    }

    private static final Map<StandInServer, WalletRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    public static WalletRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public static void install(StandInServer s) {
        WalletRoutes w = new WalletRoutes();
        OF.put(s, w);
    }

    public long balance(String phone) {
        return balances.getOrDefault(phone, 0L);
    }

    /** Adds FEN (a recharge or a refund) to PHONE's balance. */
    public synchronized void credit(String phone, long fen, String businessType, String ref) {
        balances.put(phone, balance(phone) + fen);
        records.add(new Record(phone, fen, businessType, ref));
    }

    /** Takes FEN from PHONE's balance for REF; false, and nothing taken, if the balance is short. */
    public synchronized boolean charge(String phone, long fen, String businessType, String ref) {
        if (balance(phone) < fen) return false;
        balances.put(phone, balance(phone) - fen);
        records.add(new Record(phone, -fen, businessType, ref));
        return true;
    }
}
