/*
 * Base for pluggable deduction logic: it holds a core, a models and a campaign client plus a
 * shared context map, which callers fill through the setters or through initialize. Subclasses
 * describe themselves through the name, description, JavaScript function, parameters and
 * favourite-domain getters, and do the real work in deduceProcess. deduceProcess turns a list of
 * properties in one knowledge space into reports. Clients are not checked for null anywhere here,
 * so a subclass that reads them depends on initialize or the setters having run first.
 */
package fr.belmerix.gind.workflow;

import fr.belmerix.gind.campaign.manager.CampaignManagerItf;
import fr.belmerix.gind.gov.core_gov.CoreGov;
import fr.belmerix.gind.gov.models_gov.ModelsGov;
import fr.belmerix.gind.modeler.genericmodel.GJaxbNode;
import fr.belmerix.gind.workflow.report.GJaxbDeductionReports;

import java.util.List;
import java.util.Map;

public abstract class DeductionStrategy {

	protected CoreGov coreClient;
	protected ModelsGov modelClient;
	protected CampaignManagerItf campaignClient;
	/**
	 * Set only by setContext; initialize does not touch it, so it stays null until that call.
	 */
	protected Map<String, Object> context;

	public void setCoreClient(CoreGov coreClient) {
		this.coreClient = coreClient;
	}

	public void setModelClient(ModelsGov modelClient) {
		this.modelClient = modelClient;
	}

	public void setCampaignClient(CampaignManagerItf campaignClient) {
		this.campaignClient = campaignClient;
	}

	public void setContext(Map<String, Object> context) {
		this.context = context;
	}

	/**
	 * Routes the three clients through the setters, so a subclass overriding a setter sees these
	 * calls too; the names and project are not read in this base version.
	 */
	public void initialize(CoreGov core, ModelsGov modelsGov, CampaignManagerItf campaignClient, String collaborationName, String knowledgeSpaceName, GJaxbNode project) throws Exception {
		setCoreClient(core);
		setModelClient(modelsGov);
		setCampaignClient(campaignClient);
	}

	public abstract String getName();

	public abstract String getDescription();

	public abstract String getJavascriptFunction();

	public abstract List<String> getJavascriptFunctionParameters();

	public abstract String getFavoriteDomains();

	public abstract GJaxbDeductionReports deduceProcess(String collaborationName, String knowledgeSpaceName, List<String> properties, GJaxbNode project) throws Exception;

}
