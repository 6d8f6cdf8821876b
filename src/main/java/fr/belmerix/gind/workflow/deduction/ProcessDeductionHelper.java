/*
 * Stateless singleton that finds a project by handing the lookup straight to the given core
 * client.
 */
package fr.belmerix.gind.workflow.deduction;

import fr.belmerix.gind.gov.core_gov.CoreGov;
import fr.belmerix.gind.modeler.genericmodel.GJaxbNode;

public class ProcessDeductionHelper {

	private static final ProcessDeductionHelper INSTANCE = new ProcessDeductionHelper();

	public static ProcessDeductionHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * Any exception from the core client, such as an unknown project, reaches the caller
	 * unchanged.
	 */
	public GJaxbNode findProject(String collaborationName, String knowledgeSpaceName, CoreGov core) throws Exception {
		return core.getProject(collaborationName, knowledgeSpaceName);
	}

}
