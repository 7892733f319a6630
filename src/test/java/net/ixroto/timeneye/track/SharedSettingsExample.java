/*
 * Runs the module under Robolectric, off any device, so that a settings JSON can be tried by hand.
 */
package net.ixroto.timeneye.track;

import com.facebook.react.bridge.JSONArguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Does React Native's part: -Djs goes to setSettings, then getSettings is printed.
@RunWith(RobolectricTestRunner.class)
public class SharedSettingsExample {

  @Test
  public void run() throws Exception {
    SharedSettingsModule module = (SharedSettingsModule) new SharedSettingsPackage()
        .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);
    // Without -Djs, the empty object "{}" is passed.
    module.setSettings(JSONArguments.fromJSONObjectString(System.getProperty("js", "{}")));
    // The first callback is the resolve side, so args[0] is the settings map; the reject callback
    // is null, so nothing prints unless the promise resolves.
    module.getSettings(new PromiseImpl(args -> System.out.println(module.getName() + " " + args[0]), null));
  }
}
