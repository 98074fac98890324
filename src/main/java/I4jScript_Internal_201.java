/*
 * Uses the same test as the class above: an interactive run with a Unix installer or on Linux
 * yields true, wrapped for the script host.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_201 extends Script {
	private static final long serialVersionUID = 1L;	

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// Either platform check suffices, but only when the run is not unattended.
		if (!context.isUnattended() && (Util.isUnixInstaller() || Util.isLinux())) {
			return true;
		}
		return false;
	}

	@Override
	protected Object evaluate(Object arguments[]) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
	}
}
