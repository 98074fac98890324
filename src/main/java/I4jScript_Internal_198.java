/*
 * True only in an interactive run on 32-bit Windows at XP or later; the result is wrapped for the
 * script host.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_198 extends Script {
	private static final long serialVersionUID = 1L;	

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// All three conditions must hold: an unattended run, 64-bit Windows or an older version
		// each yield false.
		if (!context.isUnattended() && Util.isAtLeastWindowsXP() && !Util.is64BitWindows()) {
			return true;
		}
		return false;
	}

	@Override
	protected Object evaluate(Object arguments[]) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
	}
}
