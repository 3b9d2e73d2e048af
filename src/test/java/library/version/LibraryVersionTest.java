/*
 * Checks how library version strings are assembled: a ComponentRuntime built from
 * LibraryVersionComponent.getComponent() and one app version component yields a
 * VersionInfoProvider that joins the versions given as components, followed by those in the
 * LibraryRegistry singleton, which it reads at every call. It also checks that LibraryVersionInfo
 * values are equal by name and version, and how joinVersions spaces its entries.
 */
package library.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.ComponentRegistrar;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

public class LibraryVersionTest {

    /**
     * The registry is a process-wide singleton, so without this a kit/2.1 added by one test would
     * show up in the strings another test expects.
     */
    @After
    public void clearRegistry() {
        LibraryRegistry.getInstance().libraries.clear();
    }

    @Test
    public void containerGivesProviderJoiningItsVersionsThenTheRegistry() {
        // Runnable::run runs the runtime's work on the calling thread; no registrars are given,
        // only the two components listed after them.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run,
                Collections.<ComponentRegistrar>emptyList(),
                LibraryVersionComponent.getComponent(),
                LibraryVersionComponents.createComponent("app", "1.0"));
        VersionInfoProvider provider = runtime.get(VersionInfoProvider.class);
        assertEquals("app/1.0", provider.getVersionInfo());

        LibraryRegistry.getInstance().libraries.add(LibraryVersionInfo.create("kit", "2.1"));
        // The entry is added after the provider was obtained and still appears, joined after the
        // component versions by a single space.
        assertEquals("app/1.0 kit/2.1", provider.getVersionInfo());
    }

    @Test
    public void equalityAndJoinSeparators() {
        // An anonymous implementation, so that equality is shown to rest on name and version
        // rather than on the class.
        LibraryVersionInfo other = new LibraryVersionInfo() {
            @Override
            public String getLibraryName() {
                return "a";
            }

            @Override
            public String getVersion() {
                return "1";
            }
        };
        LibraryVersionInfo a1 = LibraryVersionInfo.create("a", "1");
        assertEquals(a1, other);
        assertEquals(a1.hashCode(), LibraryVersionInfo.create("a", "1").hashCode());
        assertNotEquals(a1, LibraryVersionInfo.create("a", "2"));
        assertNotEquals(a1, LibraryVersionInfo.create("b", "1"));

        // An empty set joins to an empty string; each entry becomes name/version, separated by one
        // space with none at the end, and LinkedHashSet keeps a before b.
        assertEquals("", LibraryVersionComponent.joinVersions(new LinkedHashSet<>()));
        assertEquals("a/1 b/2", LibraryVersionComponent.joinVersions(new LinkedHashSet<>(Arrays.asList(
                a1, LibraryVersionInfo.create("b", "2")))));
    }
}
