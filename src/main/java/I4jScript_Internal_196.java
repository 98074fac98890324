/*
 * Reports whether the installer is running on macOS, as a wrapped boolean for the script host.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_196 extends Script {
	private static final long serialVersionUID = 1L;	

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		return Util.isMacOS();
	}

	@Override
	protected Object evaluate(Object arguments[]) throws Exception {
		// The casts require the context first and the action second.
		return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
	}
}
