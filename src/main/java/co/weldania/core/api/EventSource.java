package co.weldania.core.api;

import co.weldania.core.events.SourceEvent;

public interface EventSource {
    /**
     * The same events are exposed raw and through sourceOnMain for main-thread use.
     */
    io.b.k.b_2<SourceEvent> source();

    io.b.p<SourceEvent> sourceOnMain();
}
