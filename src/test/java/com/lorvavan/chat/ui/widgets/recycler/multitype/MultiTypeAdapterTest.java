package com.lorvavan.chat.ui.widgets.recycler.multitype;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {

    /** A one-TextView binding whose variable 1 is the shown text. */
    static final class TextBinding extends ViewDataBinding {
        final TextView text;

        TextBinding(TextView text) {
            super((Object) null, text, 0);
            this.text = text;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            text.setText(variableId + ":" + value);
            return true;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }

    /** Draws its items into a TextView, setting them as variable getVariableId(). */
    static class TextBinder<T> extends BaseItemBinder<T, TextBinding> {
        private final int variableId;

        TextBinder(int variableId) {
            this.variableId = variableId;
        }

        @Override
        public int getVariableId() {
            return variableId;
        }

        @Override
        public BindingViewHolder<TextBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new BindingViewHolder<>(new TextBinding(new TextView(parent.getContext())));
        }
    }

    /** Binds the incoming side of a message pair. */
    static final class ReceivedBinder extends TextBinder<String> {
        ReceivedBinder() {
            super(3);
        }
    }

    private static RecyclerView layOut(MultiTypeAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        return recyclerView;
    }

    @Test
    public void twoItemTypesAreBoundByTheirOwnBinders() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(String.class, new TextBinder<String>(7));
        adapter.register(Integer.class, new TextBinder<Integer>(9));
        adapter.setItems(new ArrayList<Object>(Arrays.asList("hello", 42)));

        RecyclerView recyclerView = layOut(adapter);

        assertEquals(2, recyclerView.getChildCount());
        assertEquals("7:hello", ((TextView) recyclerView.getChildAt(0)).getText().toString());
        assertEquals("9:42", ((TextView) recyclerView.getChildAt(1)).getText().toString());
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
    }

    @Test
    public void classLinkerPicksOneOfTheBindersOfAClass() {
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>(Arrays.asList("sent", "got")));
        adapter.register(String.class)
                .to(new TextBinder<String>(1), new ReceivedBinder())
                .withClassLinker(item -> item.startsWith("got") ? ReceivedBinder.class : TextBinder.class);

        RecyclerView recyclerView = layOut(adapter);

        assertEquals("1:sent", ((TextView) recyclerView.getChildAt(0)).getText().toString());
        assertEquals("3:got", ((TextView) recyclerView.getChildAt(1)).getText().toString());
    }
}
