// Stand-in for the install4j installer, the host that loads the scripts at install time; that
// installer can't be had here. It does the installer's part and no more: one InstallerContext,
// each named script created and evaluated as the installer does, its result printed.
// Usage, from stubs/: java -cp <classes and install4j-runtime.jar> ScriptHost.java [-q] ScriptClass...

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public class ScriptHost {
	public static void main(String[] args) throws Exception {
		// -q runs unattended, as install4j installers take it.
		boolean unattended = Arrays.asList(args).contains("-q");
		InstallerContext context = (InstallerContext) Proxy.newProxyInstance(InstallerContext.class.getClassLoader(),
				new Class<?>[] {InstallerContext.class}, (proxy, method, methodArgs) -> {
			switch (method.getName()) {
				case "isUnattended":
					return unattended;
				case "setInstallationDirectory":
					System.out.println("installation directory: " + ((File) methodArgs[0]).getPath());
					return null;
				default:
					throw new UnsupportedOperationException(method.getName());
			}
		});
		for (String name : args) {
			if (!name.equals("-q")) {
				Script script = (Script) Class.forName(name).getDeclaredConstructor().newInstance();
				System.out.println(name + ": " + script.evaluate(context, null, null));
			}
		}
	}
}
