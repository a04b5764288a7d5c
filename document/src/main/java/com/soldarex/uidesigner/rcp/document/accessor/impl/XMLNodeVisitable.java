package com.soldarex.uidesigner.rcp.document.accessor.impl;

import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;

/**
 * Depth-first walk in which a node comes before its children. When visitProperties is set, a
 * node's properties and their nested sub-properties are visited before its child nodes.
 */
public class XMLNodeVisitable
{
   public static interface Visitor
   {
      /**
       * Visit the node; if false is returned its properties are still visited, but no further nodes are
       * @return true if to keep visiting, false to stop visiting
       */
      boolean visitNode(XMLNode node);
      /**
       * Visit a property set on the node; if false is returned any additional property and node visit is abandoned
       * @return true if to keep visiting, false to stop visiting
       */
      boolean visitProperty(XMLNode node, XMLNodeProperty property);
   }

   public static class VisitorAdapter implements Visitor
   {

      @Override
      public boolean visitNode(XMLNode node)
      {
         return true;
      }

      @Override
      public boolean visitProperty(XMLNode node, XMLNodeProperty property)
      {
         return true;
      }

   }

   private XMLNode node;
   private boolean visitProperties;

   public XMLNodeVisitable(XMLNode node, boolean visitProperties)
   {
      this.node = node;
      this.visitProperties = visitProperties;
   }

   public void accept(Visitor visitor)
   {
      accept(node, visitor);
   }

   private boolean accept(XMLNode node, Visitor visitor)
   {
      // This result is checked only after the properties, so returning false still lets this
      // node's properties be visited.
      boolean keepVisiting = visitor.visitNode(node);
      if(visitProperties)
      {
         //visit all properties
         for (XMLNodeProperty property : node.getProperty())
         {
            if(!accept(node, property, visitor))
            {
         	  //visitor asked to stop visiting
               return false;
            }
         }
      }
      // Returning false here propagates through every enclosing loop and ends the whole walk, not
      // just this subtree.
      if(!keepVisiting)
      {
         //visitor asked to give up on the node
         return false;
      }
      for (XMLNode n : node.getNode())
      {
         if(!accept(n, visitor))
         {
            //visitor asked to stop visiting
        	 return false;
         }
      }
      return true;
   }

   private boolean accept(XMLNode node, XMLNodeProperty property, Visitor visitor)
   {
      // A false from visitProperty skips this property's sub-properties and ends the entire walk.
      if(visitor.visitProperty(node, property))
      {
         //property visited ok - visit nested sub properties - otherwise abandon visting
         for (XMLNodeProperty subproperty : property.getProperty())
         {
            if(!accept(node, subproperty, visitor))
            {
               return false;
            }
         }
      }
      else
      {
         return false;
      }
      
      return true;
   }
}
