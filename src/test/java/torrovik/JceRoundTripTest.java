package torrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class JceRoundTripTest {

	@Test
	public void structWrittenAndReadBackKeepsItsValues() {
		MAP_SUI sui = new MAP_SUI(new HashMap<Integer, Integer>(), new HashMap<Integer, String>(), new HashMap<Integer, ArrayList<Integer>>());
		sui.ikv.put(1, 100000);
		sui.ikv.put(20, -3);
		sui.skv.put(7, "流量");
		sui.mikv.put(3, new ArrayList<Integer>(Arrays.asList(0, 1, 70000)));
		JceOutputStream os = new JceOutputStream();
		sui.writeTo(os);
		MAP_SUI back = new MAP_SUI();
		back.readFrom(new JceInputStream(os.toByteArray()));
		assertEquals(sui, back);
		assertEquals("流量", back.skv.get(7));

		// An optional field left null stays absent.
		MAP_SUIKey key = new MAP_SUIKey(sui.skv, null);
		os = new JceOutputStream();
		key.writeTo(os);
		MAP_SUIKey keyBack = new MAP_SUIKey();
		keyBack.readFrom(new JceInputStream(os.toByteArray()));
		assertEquals(sui.skv, keyBack.skv);
		assertNull(keyBack.ikv);
	}

	@Test(expected = RuntimeException.class)
	public void missingRequiredTagFails() {
		new YunXinStatInfo().readFrom(new JceInputStream(new byte[0]));
	}
}
