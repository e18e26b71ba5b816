package com.lorvavan.chat.module.live;

import static org.junit.Assert.assertEquals;

import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveUtilsTest {

    /**
     * The demanded gift, with no activity page to name it, is asked for with the default text.
     */
    @Test
    public void demandedGiftWithoutAnActivityPageHasTheDefaultText() {
        VCProto.VPBProp rose = new VCProto.VPBProp();
        rose.id = "rose";

        assertEquals(App.getInstance().getString(R.string.ask_gift_anchor),
                LiveUtils.getGiftDemandText(rose, true, "rose"));
        assertEquals(App.getInstance().getString(R.string.gift_demand_desc),
                LiveUtils.getGiftDemandText(rose, false, "rose"));
    }
}
