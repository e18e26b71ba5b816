/*
 * Exposes SourceEvents both as an RxJava Subject, which callers can push into and subscribe to,
 * and as a plain Observable.
 */
package co.weldania.core.api;

import co.weldania.core.events.SourceEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

public interface EventSource {
    Subject<SourceEvent> source();

    Observable<SourceEvent> sourceOnMain();
}
