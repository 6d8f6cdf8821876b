/*
 * Resolves a collaboration name and knowledge space name to a project node.
 */
package fr.belmerix.gind.gov.core_gov;

import fr.belmerix.gind.modeler.genericmodel.GJaxbNode;

public interface CoreGov {

	GJaxbNode getProject(String collaborationName, String knowledgeSpaceName) throws Exception;

}
