import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_193 extends Script {
	private static final long serialVersionUID = 1L;	

	/**
	 * The fixed paths end in a separator; the home directory fallback gets none appended.
	 */
	private Object eval(InstallerContext context, InstallAction action) throws Exception {
		String path = null;
		
		// For Windows Use C:\temp
		if (Util.isWindows()) {
			path = "c:\\temp\\";
		}
		// For Linux And HP-UX
		else if (Util.isLinux() || Util.isHpux()) {
			path = "/tmp/jmars/";			
		}
		// For Mac OS X Set The Directory.
		else if (Util.isMacOS()) {
			path = "/tmp/jmars/";			
		}
		// For Anything Else Use The Users Home Directory
		else {
			path = System.getProperty("user.home");			
		}
		
		return path;
	}

	@Override
	protected Object evaluate(Object arguments[]) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
	}
}
