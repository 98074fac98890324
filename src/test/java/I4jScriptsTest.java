/*
 * Each test fixes a platform by stubbing the static flags of Util, and sometimes the physical
 * memory in SystemInfo or the unattended flag on the mocked context. It then evaluates generated
 * installer scripts and checks their results or the installation directory they set. The static
 * mocks are opened before and closed after every test, so each test starts with no stubbing left
 * over from another.
 */
import com.install4j.api.SystemInfo;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.mockito.MockedStatic;

import java.io.File;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

/**
 * Evaluates each script as the installer does, through Script.evaluate(Context, Bean, Object[]),
 * with the platform and the memory set on the install4j API.
 */
class I4jScriptsTest {
	/**
	 * JUnit 5 creates a new test instance for each test by default, so this mock and its recorded
	 * calls are fresh every time and the verify checks only see the current test.
	 */
	private final InstallerContext context = mock(InstallerContext.class);
	private MockedStatic<Util> util;
	private MockedStatic<SystemInfo> systemInfo;

	@BeforeEach
	void mockApi() {
		util = mockStatic(Util.class);
		systemInfo = mockStatic(SystemInfo.class);
	}

	/**
	 * Static mocks are bound to the thread, and Mockito refuses to open a second one for the same
	 * class while the first is still open, so closing both here is required before the next test
	 * runs.
	 */
	@AfterEach
	void closeApi() {
		util.close();
		systemInfo.close();
	}

	/** Platforms: windows64, windows32, linux, macos, aix, or anything else for none. */
	private void on(String platform) {
		// For example, "windows32" sets isWindows and isAtLeastWindowsXP but not is64BitWindows,
		// while "none" leaves every flag false.
		boolean windows = platform.startsWith("windows");
		boolean mac = platform.equals("macos");
		util.when(Util::isWindows).thenReturn(windows);
		util.when(Util::isAtLeastWindowsXP).thenReturn(windows);
		util.when(Util::is64BitWindows).thenReturn(platform.equals("windows64"));
		util.when(Util::isLinux).thenReturn(platform.equals("linux"));
		// Only linux counts as a Unix installer here; aix and macos do not.
		util.when(Util::isUnixInstaller).thenReturn(platform.equals("linux"));
		util.when(Util::isAix).thenReturn(platform.equals("aix"));
		util.when(Util::isMacOS).thenReturn(mac);
		util.when(Util::isMacosInstaller).thenReturn(mac);
	}

	private Object run(Script script) throws Exception {
		return script.evaluate(context, null, null);
	}

	@ParameterizedTest
	@CsvSource({"windows64, windows64, C:\\temp\\jmars", "windows32, windows32, C:\\temp\\jmars",
			"linux, linux, /tmp/jmars", "macos, macos, /tmp/jmars", "none, na,"})
	void platformTagAndInstallationDirectory(String platform, String tag, String directory) throws Exception {
		on(platform);
		assertEquals(tag, run(new I4jScript_Internal_191()));
		// An empty last CSV column arrives as null, which is the "none" row, where the script must
		// not set any directory.
		if (directory == null) {
			verify(context, never()).setInstallationDirectory(any());
		}
		else {
			verify(context).setInstallationDirectory(new File(directory));
		}
	}

	@ParameterizedTest
	@CsvSource({"linux, 511, -Xmx512m", "linux, 2000, -Xmx2000m", "linux, 4097, -Xmx4096m",
			"windows32, 1535, -Xmx512m", "windows32, 1536, -Xmx1024m"})
	void maxHeapFromPhysicalMemory(String platform, long megabytes, String option) throws Exception {
		on(platform);
		// The megabytes are turned into bytes in long arithmetic, so 4097 becomes 4,295,229,440
		// without overflowing an int.
		systemInfo.when(SystemInfo::getPhysicalMemory).thenReturn(megabytes * 1024 * 1024);
		assertEquals(option, run(new I4jScript_Internal_192()));
	}

	@ParameterizedTest
	@CsvSource({"windows64, c:\\temp\\", "linux, /tmp/jmars/", "macos, /tmp/jmars/", "aix,"})
	void tempPath(String platform, String path) throws Exception {
		on(platform);
		// The blank path for aix is null, which means the expected answer is the user's home
		// directory.
		assertEquals(path == null ? System.getProperty("user.home") : path, run(new I4jScript_Internal_193()));
	}

	/** The expected answers of 194 to 201, in that order, 1 for true. */
	@ParameterizedTest
	@CsvSource({"windows64, false, 10010000", "windows64, true, 10000000", "windows32, false, 01001000",
			"windows32, true, 01000000", "macos, false, 00100100", "macos, true, 00100000",
			"linux, false, 00000011", "linux, true, 00000000"})
	void platformAndInteractiveConditions(String platform, boolean unattended, String expected) throws Exception {
		on(platform);
		when(context.isUnattended()).thenReturn(unattended);
		Script[] scripts = {new I4jScript_Internal_194(), new I4jScript_Internal_195(), new I4jScript_Internal_196(),
				new I4jScript_Internal_197(), new I4jScript_Internal_198(), new I4jScript_Internal_199(),
				new I4jScript_Internal_200(), new I4jScript_Internal_201()};
		StringBuilder answers = new StringBuilder();
		for (Script script : scripts) {
			// The cast unboxes the result, so each script must return a non-null Boolean. For
			// windows64 attended, "10010000" means only scripts 194 and 197 answer true.
			answers.append((Boolean) run(script) ? '1' : '0');
		}
		assertEquals(expected, answers.toString());
	}
}
