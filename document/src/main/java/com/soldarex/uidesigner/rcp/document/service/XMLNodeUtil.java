package com.soldarex.uidesigner.rcp.document.service;

import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.document.DesignReaderWriter;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;

/**
 * Converts between node trees and the XML text placed on the clipboard.
 */
public class XMLNodeUtil {
  static Logger logger= LoggerCreator.createLogger(XMLNodeUtil.class);
  
  /**
   * Serializes the specified XML node as XML
   * @param xmlNode the node to serialize as XML
   * @return the serialized contents
   */
  public static String toXMLString(XMLRootNode xmlNode) {
    ByteArrayOutputStream os= new ByteArrayOutputStream();
    try {
      DesignReaderWriter.writeDesign(os, xmlNode);
      // Uses the platform default charset, the same one getBytes uses when reading back, so both
      // directions agree.
      return os.toString();
    } catch (IOException e) {
      logger.error("Could not write nodes to transfer", e);
      // Callers receive null rather than an exception when writing fails.
      return null;
    }
  }
  
  /**
   * Deserializes the specified XML string into model nodes
   * @param xmlString the serialized nodes
   * @param modelInfo the model the nodes are created for
   * @return the deserialized top-level nodes, empty if the contents could not be read
   */
  public static IModelNode[] fromXMLString(String xmlString, IModelInfo modelInfo) {
    List<IModelNode> modelNodes= new ArrayList<>();
    try {
      XMLRootNode root= DesignReaderWriter.readDesign(new ByteArrayInputStream(xmlString.getBytes()));
      for (XMLNode node : root.getNode()) {
        // The parent is null, so the nodes are detached until a paste adds them to a container.
        modelNodes.add(ModelNodeImpl.createNodeFromXMLNode(modelInfo, null, node));
      }
    } catch (Exception e) {
      // Any failure is only logged; nodes built before it are still returned, and the result is
      // empty if the root could not be read.
      logger.error("Could not read nodes from transfer", e);
    }
    return modelNodes.toArray(new IModelNode[modelNodes.size()]);
  }
}
