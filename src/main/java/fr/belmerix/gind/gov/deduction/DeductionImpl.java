/*
 * Exposes process deduction as a SOAP 1.1 web service. At construction it discovers process
 * generators through ServiceLoader, gives each one's deduction strategy the core, models and
 * campaign clients and the shared context, and indexes the generators by strategy class name. A
 * deduce call looks up a generator by the class name in the request, resolves the project node for
 * the collaboration and knowledge space, initializes the strategy and returns its deduction
 * reports. Any throwable during a call is rethrown as a DeduceFault carrying its message.
 */
package fr.belmerix.gind.gov.deduction;

import fr.belmerix.gind.campaign.manager.CampaignManagerItf;
import fr.belmerix.gind.gov.core_gov.CoreGov;
import fr.belmerix.gind.gov.models_gov.ModelsGov;
import fr.belmerix.gind.modeler.genericmodel.GJaxbNode;
import fr.belmerix.gind.processgeneratorinstance.GJaxbProcessGeneratorInstance;
import fr.belmerix.gind.processgeneratorinstance.GJaxbProcessGeneratorInstances;
import fr.belmerix.gind.workflow.AbstractProcessGenerator;
import fr.belmerix.gind.workflow.deduction.ProcessDeductionHelper;
import fr.belmerix.gind.workflow.report.GJaxbDeductionReports;

import jakarta.jws.WebService;
import jakarta.xml.ws.BindingType;
import jakarta.xml.ws.soap.SOAPBinding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JAX-WS binds this class to the Deduction endpoint interface and the packaged WSDL, so operations
 * must keep matching that contract.
 */
@WebService(portName = "deductionSOAPEndpoint", serviceName = "deductionService", targetNamespace = "http://www.gind.belmerix.fr/gov/deduction/", wsdlLocation = "wsdl/deduction.wsdl", endpointInterface = "fr.belmerix.gind.gov.deduction.Deduction")
@BindingType(SOAPBinding.SOAP11HTTP_BINDING)
public class DeductionImpl implements Deduction {

	private static final Logger LOG = LoggerFactory.getLogger(DeductionImpl.class.getName());

	private Map<String, Object> context = null;

	/**
	 * Finds implementations registered as service providers on the classpath; the loader caches
	 * instances until reload is called.
	 */
	private ServiceLoader<AbstractProcessGenerator> processGeneratorLoader = ServiceLoader.load(AbstractProcessGenerator.class);

	/**
	 * Keys are deduction strategy class names, not generator class names; this map is filled only
	 * by initProcessGenerators.
	 */
	private Map<String, AbstractProcessGenerator> processGenerators = new HashMap<String, AbstractProcessGenerator>();

	private CoreGov core = null;
	private ModelsGov modelsGov = null;
	private CampaignManagerItf campaignClient = null;

	/**
	 * The fields are assigned before initProcessGenerators runs because it copies them into every
	 * strategy; the reverse order would hand each strategy nulls.
	 */
	public DeductionImpl(Map<String, Object> context, CoreGov coreGov, ModelsGov modelsGov, CampaignManagerItf campaignClient) throws Exception {
		this.context = context;
		this.core = coreGov;
		this.modelsGov = modelsGov;
		this.campaignClient = campaignClient;
		
		initProcessGenerators();
	}

	@Override
	public GJaxbDeduceResponse deduce(GJaxbDeduce parameters) throws DeduceFault {
		GJaxbDeductionReports reports = null;
		try {
			// The request's clazz must equal a strategy class name, e.g. a request naming
			// a.b.MyStrategy selects the generator whose strategy is an instance of that class.
			AbstractProcessGenerator processGenerator = processGenerators.get(parameters.processGeneratorInstance.getClazz());

			if (processGenerator.getDeductionStrategy() != null) {
				processGenerator.getDeductionStrategy().setCoreClient(core);
			}

			// The project is resolved once and passed to both initialize and deduceProcess, so
			// both steps work on the same node.
			GJaxbNode project = ProcessDeductionHelper.getInstance().findProject(parameters.getCurrentCollaborationName(), parameters.getCurrentKnowledgeSpaceName(), core);
			// Initialization runs on every call, rebinding the shared strategy instance to this
			// request's collaboration and knowledge space before deduction.
			processGenerator.getDeductionStrategy().initialize(core, modelsGov, campaignClient, parameters.getCurrentCollaborationName(), parameters.getCurrentKnowledgeSpaceName(), project);

			reports = processGenerator.getDeductionStrategy().deduceProcess(parameters.getCurrentCollaborationName(), parameters.getCurrentKnowledgeSpaceName(), parameters.inputDeductionData.getProperty(), project);
		} catch (Throwable e) {
			e.printStackTrace();
			GJaxbFault fault = new GJaxbFault();
			fault.setMessage(e.getMessage());
			fault.setStacktrace("test");
			throw new DeduceFault(e.getMessage(), fault);
		}
		// Reached only when the try block completes, so reports holds the strategy's result.
		GJaxbDeduceResponse resp = new GJaxbDeduceResponse();
		resp.setDeductionReports(reports);
		return resp;
	}

	private GJaxbProcessGeneratorInstances initProcessGenerators() throws Exception {
		GJaxbProcessGeneratorInstances res = new GJaxbProcessGeneratorInstances();
		// Clearing the map and reloading the loader make a repeated call rebuild the registry from
		// fresh provider instances.
		processGenerators.clear();
		processGeneratorLoader.reload();
		Iterator<AbstractProcessGenerator> processGeneratorsIterator = processGeneratorLoader.iterator();
		while (processGeneratorsIterator.hasNext()) {
			AbstractProcessGenerator processGenerator = processGeneratorsIterator.next();
			if (processGenerator.getDeductionStrategy() != null) {
				processGenerator.getDeductionStrategy().setCoreClient(core);
				processGenerator.getDeductionStrategy().setModelClient(modelsGov);
				processGenerator.getDeductionStrategy().setCampaignClient(campaignClient);
				processGenerator.getDeductionStrategy().setContext(context);
			}
			// Generators without a strategy are left out of the map, so deduce can never select
			// them.
			if (processGenerator.getDeductionStrategy() != null) {
				processGenerators.put(processGenerator.getDeductionStrategy().getClass().getName(), processGenerator);
			}

			// An entry is still listed for every discovered generator; it stays empty when the
			// generator has no strategy.
			GJaxbProcessGeneratorInstance gen = new GJaxbProcessGeneratorInstance();
			if (processGenerator.getDeductionStrategy() != null) {
				gen.setName(processGenerator.getDeductionStrategy().getName());
				gen.setClazz(processGenerator.getDeductionStrategy().getClass().getName());
				gen.setDescription(processGenerator.getDeductionStrategy().getDescription());
				gen.setNgFunction(processGenerator.getDeductionStrategy().getJavascriptFunction());
				gen.setNgFunctionParams(processGenerator.getDeductionStrategy().getJavascriptFunctionParameters().toString());
				gen.setFavoriteDomains(processGenerator.getDeductionStrategy().getFavoriteDomains());
			}
			res.getProcessGeneratorInstance().add(gen);
		}
		return res;
	}

	/**
	 * Runs the service standalone with the first CoreGov provider found and no models or campaign
	 * client.
	 */
	public static void main(String[] args) throws Exception {
		CoreGov core = ServiceLoader.load(CoreGov.class).iterator().next();
		jakarta.xml.ws.Endpoint.publish("http://localhost:9080/deduction", new DeductionImpl(new HashMap<String, Object>(), core, null, null));
	}

}
