/*
 * Config callback passed to TMSApplication.init that returns a new HashMap holding the same
 * entries as the incoming config.
 */
package unnamed;

import com.torrovik.mobileguard.tmsecure.common.ITMSApplicaionConfig;

import java.util.HashMap;
import java.util.Map;

final class AppConfigProvider implements ITMSApplicaionConfig{
  @Override
  public final HashMap<String, String> config(
      Map<String, String> appConfig) {
    return new HashMap<String, String>(appConfig);
  }
}
