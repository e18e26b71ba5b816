package androidx.databinding;

import com.lorvavan.chat.LayoutBinderMapper;

/**
 * The mapper DataBindingUtil loads by this name: the app's layouts and the library's adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new LayoutBinderMapper());
    }
}
