/*
 * Picks a platform label for the running OS and, on Windows, Linux-like systems and macOS, points
 * the installation directory at a fixed temp folder. The folder is created first if absent, so
 * `context` receives a path that may already exist. The label string is what the script returns.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_191 extends Script {
	private static final long serialVersionUID = 1L;	

	private Object eval(InstallerContext context, InstallAction action) throws Exception {
		String platform = "na";
		String directory = null;

		// For Windows Setup The Directory
		if (Util.isWindows()) {
			// The 64-bit check only chooses between the two Windows labels; both use the same
			// directory.
			if (Util.is64BitWindows()) {
				platform = "windows64";
			}
			else {
				platform="windows32";
			}
			directory = "C:\\temp\\jmars";
			File f = new File(directory);
			// mkdir creates only the last path element and its boolean result is ignored, so a
			// missing parent leaves the folder uncreated.
			if (!f.exists()) {
				f.mkdir();
			}
		}
		else if (Util.isLinux() || Util.isHpux() || Util.isAix() || Util.isUnixInstaller()) {
			platform = "linux";
			directory = "/tmp/jmars";
			File f = new File(directory);
			if (!f.exists()) {
				f.mkdir();
			}
		}
		// For Mac OS X Set The Directory.
		else if (Util.isMacOS()) {
			platform = "macos";
			directory = "/tmp/jmars";
			File f = new File(directory);
			if (!f.exists()) {
				f.mkdir();
			}
		}
		
		// Set The Installation Directory If Not Null
		if (directory != null) {
			// When no branch matched, the installation directory is left unchanged and "na" is
			// returned.
			context.setInstallationDirectory(new File(directory));
		}
		return platform;
	}
	@Override
	protected Object evaluate(Object arguments[]) throws Exception {
		// The caller must pass the context first and the action second; any other types fail the
		// casts.
		return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
	}
}
