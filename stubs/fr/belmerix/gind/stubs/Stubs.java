// Stand-ins for the core server and a process generator plug-in.
package fr.belmerix.gind.stubs;

import fr.belmerix.gind.gov.core_gov.CoreGov;
import fr.belmerix.gind.modeler.genericmodel.GJaxbNode;
import fr.belmerix.gind.workflow.AbstractProcessGenerator;
import fr.belmerix.gind.workflow.DeductionStrategy;
import fr.belmerix.gind.workflow.report.GJaxbDeductionReports;

import java.util.List;
import java.util.ResourceBundle;

public class Stubs implements CoreGov {

	public GJaxbNode getProject(String collaborationName, String knowledgeSpaceName) throws Exception {
		if (!ResourceBundle.getBundle("core").containsKey(collaborationName + "/" + knowledgeSpaceName)) {
			throw new Exception("No project in " + knowledgeSpaceName);
		}
		return new GJaxbNode();
	}

	public static class ProcessGenerator extends AbstractProcessGenerator {

		private Strategy strategy = new Strategy();

		public DeductionStrategy getDeductionStrategy() {
			return strategy;
		}
	}

	public static class Strategy extends DeductionStrategy {

		public String getName() { return "stub"; }

		public String getDescription() { return "Reports each property"; }

		public String getJavascriptFunction() { return ""; }

		public List<String> getJavascriptFunctionParameters() { return List.of(); }

		public String getFavoriteDomains() { return ""; }

		public GJaxbDeductionReports deduceProcess(String collaborationName, String knowledgeSpaceName, List<String> properties, GJaxbNode project) {
			GJaxbDeductionReports reports = new GJaxbDeductionReports();
			for (String property : properties) {
				reports.getDeductionReport().add(knowledgeSpaceName + ": " + property);
			}
			return reports;
		}
	}
}
