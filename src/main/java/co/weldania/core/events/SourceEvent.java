package co.weldania.core.events;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.flags.Flags;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.RankingData;
import co.weldania.core.types.Trumpet;

import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.List;

/**
 * EventSource 发出的事件
 */
public class SourceEvent {
    public SourceEventType type;
    public Message message;
    public Thread thread;
    public AnchorStatus anchorStatus;
    public RankingData rankingData;
    public Trumpet trumpet;
    /**
     * Free payload of the event, for example the main info response of ObtainMainInfo.
     */
    public Object data;
    /**
     * Events carry FLAGS_DEFAULT unless the sender marks them otherwise, e.g. FLAGS_PRIMARY for
     * messages that must not notify.
     */
    public int flags = Flags.FLAGS_DEFAULT;

    public SourceEvent(SourceEventType type) {
        this.type = type;
    }

    public SourceEvent(SourceEventType type, Thread thread, Message message) {
        this.type = type;
        this.thread = thread;
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public static SourceEvent messageAdded(Thread thread, Message message) {
        return new SourceEvent(SourceEventType.MessageAdded, thread, message);
    }

    public static SourceEvent threadDetailsUpdated(Thread thread) {
        return new SourceEvent(SourceEventType.ThreadDetailsUpdated, thread, null);
    }

    public static Predicate<SourceEvent> filterByType(SourceEventType... types) {
        final List<SourceEventType> list = Arrays.asList(types);
        return new Predicate<SourceEvent>() {
            @Override
            public boolean test(SourceEvent event) throws Exception {
                return list.contains(event.type);
            }
        };
    }

    /**
     * Passes an event that shares at least one flag with the mask.
     */
    public static Predicate<SourceEvent> filterByFlags(final int mask) {
        return new Predicate<SourceEvent>() {
            @Override
            public boolean test(SourceEvent event) throws Exception {
                return (event.flags & mask) > 0;
            }
        };
    }
}
