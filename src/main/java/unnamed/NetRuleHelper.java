/*
 * Runs a rule binary through ScriptHelper and turns its text output into Rule objects. It also
 * asks the binary whether its chain is initialized. queryRules splits the output into lines and
 * then into space-separated tokens, keeping host rules for type 2 or per-uid mobile and wifi
 * verdicts for type 1.
 */
package unnamed;

import com.torrovik.mobileguard.tmsecure.module.netsetting.Rule;
import com.torrovik.mobileguard.tmsecure.utils.ScriptHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class NetRuleHelper {
	/**
	 * Any other type, or null output, returns an empty list. Example for type 1: lines "mobile
	 * 1000 X" and "wifi 1000 Y" yield one rule with uid 1000, mobile verdict X and wifi verdict Y.
	 * A uid with only a wifi line is dropped, since only mobile rules reach the result.
	 */
	public static ArrayList<Rule> queryRules(String binPath, int type) {
		boolean isMobile;
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(binPath).append(" list-rules ");

		String output = ScriptHelper.runScript(stringBuilder.toString());
		ArrayList result;
		if (output == null) {
			result = new ArrayList();
		} else {
			result = new ArrayList();
			ArrayList mobileRules = new ArrayList();
			ArrayList wifiRules = new ArrayList();
			String[] lines = output.toString().split("\n");
			for (String line : lines) {
				String[] parts = line.split("[ ]+");
				if (type == 2) {
					if (parts[0].equals("host")) {
						Rule rule = new Rule();
						rule.type = 2;
						rule.host = parts[1];
						rule.hostVerdict = parts[2];
						result.add(rule);
					}
				} else if (type == 1) {
					isMobile = parts[0].equals("mobile");
					if (isMobile || parts[0].equals("wifi")) {
						Rule rule2 = new Rule();
						rule2.type = 1;
						// Integer.valueOf throws NumberFormatException if the second token is not
						// a number.
						rule2.uid = Integer.valueOf(parts[1]);
						if (isMobile) {
							rule2.uidMobileVerdict = parts[2];
							mobileRules.add(rule2);
						} else {
							rule2.uidWifiVerdict = parts[2];
							wifiRules.add(rule2);
						}
					}
				}
			}
			if (type == 1) {
				// merge the wifi verdicts into the mobile rules of the same uid
				Iterator it = wifiRules.iterator();
				while (it.hasNext()) {
					Rule wifiRule = (Rule) it.next();
					Iterator it2 = mobileRules.iterator();
					while (it2.hasNext()) {
						Rule mobileRule = (Rule) it2.next();
						// Every wifi rule is checked against every mobile rule, so duplicate
						// mobile lines for one uid all get the verdict.
						if (wifiRule.uid == mobileRule.uid) {
							mobileRule.uidWifiVerdict = wifiRule.uidWifiVerdict;
						}
					}
				}
				result.addAll(mobileRules);
			}
		}
		return result;
	}

	public static boolean isChainInited(String binPath) {
		boolean contains;
		// chmod runs first so the binary can execute. The answer is true only if the output
		// contains "true", and false when the output is null.
		String output = ScriptHelper.runScript("chmod 755 " + binPath,
				binPath + " is-chain-inited");
		if (output != null) {
			contains = output.contains("true");
		} else {
			contains = false;
		}
		return contains;
	}
}
