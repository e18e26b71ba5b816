package com.lorvavan.chat.ui.widgets.recycler.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of mixed items. Each item class is registered to one binder,
 * or to several binders and a ClassLinker that picks one per item; the view type of a row is the
 * index of its binder.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Object> items;

    private final List<Class<?>> classes;
    private final List<BaseItemBinder> binders;
    private final List<ClassLinker> linkers;

    public MultiTypeAdapter() {
        this(new ArrayList<>());
    }

    public MultiTypeAdapter(List<?> items) {
        this(items, 0);
    }

    public MultiTypeAdapter(List<?> items, int initialCapacity) {
        this.items = (List<Object>) items;
        classes = new ArrayList<>(initialCapacity);
        binders = new ArrayList<>(initialCapacity);
        linkers = new ArrayList<>(initialCapacity);
    }

    /**
     * Replaces the items and redraws the list.
     */
    public void setItems(List<?> items) {
        this.items = (List<Object>) items;
        notifyDataSetChanged();
    }

    public void register(Class<?> clazz, BaseItemBinder binder) {
        unregister(clazz);
        add(clazz, binder, null);
    }

    /**
     * Registers one class to several binders: finish with to(...).withClassLinker(...).
     */
    public <T> OneToManyFlow<T> register(Class<T> clazz) {
        return new OneToManyFlow<>(clazz);
    }

    /**
     * A class registered again drops its earlier binders.
     */
    private void unregister(Class<?> clazz) {
        for (int i = classes.size() - 1; i >= 0; i--) {
            if (classes.get(i) == clazz) {
                classes.remove(i);
                binders.remove(i);
                linkers.remove(i);
            }
        }
    }

    private void add(Class<?> clazz, BaseItemBinder binder, ClassLinker linker) {
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
    }

    public final class OneToManyFlow<T> {
        private final Class<T> clazz;
        private BaseItemBinder[] targets;

        OneToManyFlow(Class<T> clazz) {
            this.clazz = clazz;
        }

        public OneToManyFlow<T> to(BaseItemBinder... binders) {
            targets = binders;
            return this;
        }

        public void withClassLinker(ClassLinker<T> linker) {
            unregister(clazz);
            for (BaseItemBinder binder : targets) {
                add(clazz, binder, linker);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = indexOfClass(item.getClass());
        if (index < 0) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        ClassLinker linker = linkers.get(index);
        if (linker == null) {
            return index;
        }
        Class target = linker.index(item);
        for (int i = index; i < classes.size(); i++) {
            if (classes.get(i) == classes.get(index) && binders.get(i).getClass() == target) {
                return i;
            }
        }
        throw new IllegalStateException("No binder " + target + " registered for " + item.getClass().getName());
    }

    /**
     * The registered class of item, or the nearest registered super class or interface.
     */
    private int indexOfClass(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        binders.get(holder.getItemViewType()).onViewRecycled(holder);
    }
}
