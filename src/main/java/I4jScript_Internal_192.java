/*
 * Builds a JVM maximum-heap option from the machine's physical memory. Smaller limits apply on
 * 32-bit Windows; other systems get a value clamped between 512 and 4096 MB.
 */
import com.install4j.api.SystemInfo;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_192 extends Script {
	private static final long serialVersionUID = 1L;	

	private Object eval(InstallerContext context, InstallAction action) throws Exception {
		String maxHeap = "512m";
		// Integer division truncates: 3758096384 bytes becomes 3584 MB.
		long physicalMemoryInMB = SystemInfo.getPhysicalMemory() / 1024 / 1024;
		
		// For Windows 32 Use Max Of 1GB
		if (Util.isWindows() && !Util.is64BitWindows()) {
			// A 1536 MB machine gives "1024m"; exactly 1535 MB gives "512m".
			if (physicalMemoryInMB > 1535) {
				maxHeap = "1024m";
			}
			else {
				maxHeap = "512m";
			}
		}
		// All Other Platforms Use:
		// Anything >= 4GB, MaxHeap = 4GB
		// Anything <= 512MB, MaxHeap = 512MB
		// All Else Round Down MB
		else {
			if (physicalMemoryInMB > 4096) {
				maxHeap = "4096m";
			}
			else if (physicalMemoryInMB < 512) {
				maxHeap = "512m";
			}
			else {
				// Values from 512 to 4096 inclusive pass through, so 3000 MB yields "3000m" and
				// 4096 yields "4096m".
				maxHeap = physicalMemoryInMB + "m";
			}
		}
		
		// The result is a ready-to-use option, such as "-Xmx1024m".
		return "-Xmx" + maxHeap;
	}

	@Override
	protected Object evaluate(Object arguments[]) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
	}
}
