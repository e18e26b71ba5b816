package co.weldania.core.events;

import co.weldania.core.api.EventSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 本地事件总线：XMPP 层和应用都往 source() 里发事件
 */
public class DefaultEventSource implements EventSource {
    private final Subject<SourceEvent> source = PublishSubject.<SourceEvent>create().toSerialized();

    @Override
    public Subject<SourceEvent> source() {
        return source;
    }

    @Override
    public Observable<SourceEvent> sourceOnMain() {
        return source.observeOn(AndroidSchedulers.mainThread());
    }
}
